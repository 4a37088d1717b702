package base;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The app's screens: the "sharedpreferences" file, and a data-bound content view when
 * getLayoutId() names one (0: the screen builds its own views).
 */
public class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    public SharedPreferences preferences;
    public B mBinding;

    public int getLayoutId() {
        return 0;
    }

    public void setupViews() {
    }

    public void setupSkipButton() {
    }

    public SharedPreferences getAppPreferences() {
        return preferences;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences("sharedpreferences", MODE_PRIVATE);
        if (getLayoutId() != 0) {
            mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        }
        setupViews();
        setupSkipButton();
    }
}

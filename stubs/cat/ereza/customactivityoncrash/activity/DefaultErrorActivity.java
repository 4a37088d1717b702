// Stand-in for the CustomActivityOnCrash library (not served whole here): the crash screen.
package cat.ereza.customactivityoncrash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.click.ClickHandler;

import com.tools.control.center.simplecontrol.R;

public final class DefaultErrorActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This stub never reads the launching intent, while the library's error screen takes its
        // restart and details settings from the intent's extras.
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView message = new TextView(this);
        message.setText(R.string.crash_message);
        message.setGravity(Gravity.CENTER);
        layout.addView(message);
        Button restart = new Button(this);
        restart.setText(R.string.crash_restart);
        restart.setOnClickListener(v -> {
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        });
        layout.addView(restart);
        Button details = new Button(this);
        details.setText(R.string.crash_details);
        details.setOnClickListener(new ClickHandler(this, 0));
        layout.addView(details);
        setContentView(layout);
    }
}

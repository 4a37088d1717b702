/*
 * Routes clicks from one listener class to different screens, picking the behaviour from an
 * integer type code and casting the stored target to the class that code expects. Code 0 shows a
 * crash-details dialog with close and copy buttons. Code 2 cancels a dialog. Code 3 saves the
 * chosen language, applies it as the app locale, starts the next screen and closes the current
 * task. Any other code forwards the click to a panel's action. The caller must pair each type with
 * a target of the matching class, or the cast in onClick throws ClassCastException.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.tools.control.center.simplecontrol.R;
import com.tools.control.center.simplecontrol.ui.component.language.LanguageActivity;
import com.tools.control.center.simplecontrol.ui.component.main.MainActivity;
import com.tools.control.center.simplecontrol.ui.component.on_boarding.OnBoardingActivity;

import crash.ErrorDetails;

import dialogs.ItemDialog;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import models.LanguageItem;

import panels.PanelView;

import prefs.PrefsUtils;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick and so also the class that target is cast to.
     */
    public final int type;
    /**
     * KeyEvent.Callback is implemented by Activity, Dialog and View, so one field can hold an
     * activity, a dialog or a view.
     */
    public final KeyEvent.Callback target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            // The dialog text comes from the intent that started the error activity; the close
            // button has a null listener, so pressing it only dismisses the dialog.
            case 0:
                DefaultErrorActivity defaultErrorActivity = (DefaultErrorActivity) this.target;
                AlertDialog.Builder builder = new AlertDialog.Builder(defaultErrorActivity);
                builder.setTitle(R.string.customactivityoncrash_error_activity_error_details_title);
                builder.setMessage(ErrorDetails.fromIntent(defaultErrorActivity, defaultErrorActivity.getIntent()));
                Context context = builder.getContext();
                builder.setPositiveButton(context.getText(R.string.customactivityoncrash_error_activity_error_details_close), null);
                CopyDetailsListener copyListener = new CopyDetailsListener(defaultErrorActivity);
                builder.setNeutralButton(context.getText(R.string.customactivityoncrash_error_activity_error_details_copy), copyListener);
                AlertDialog dialog = builder.create();
                dialog.show();
                // The message view is looked up only after show(), because the dialog builds its
                // content views then.
                TextView textView = dialog.findViewById(android.R.id.message);
                if (textView != null) {
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension returning
                    // pixels.
                    textView.setTextSize(0, defaultErrorActivity.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                    return;
                }
                return;
            case 2:
                ItemDialog itemDialog = (ItemDialog) this.target;
                itemDialog.cancel();
                return;
            case 3:
                LanguageActivity languageActivity = (LanguageActivity) this.target;
                LanguageItem selected = languageActivity.selectedLanguage;
                // An empty name skips all of this and shows the "please select" toast at the end
                // instead.
                if (!Intrinsics.areEqual(selected != null ? selected.name : null, "")) {
                    SharedPreferences preferences = languageActivity.getAppPreferences();
                    PrefsUtils.put("KEY_SELECT_LANGUAGE", Boolean.TRUE, preferences);
                    SharedPreferences preferences2 = languageActivity.getAppPreferences();
                    LanguageItem selected2 = languageActivity.selectedLanguage;
                    // The stored language code is null when nothing is selected.
                    PrefsUtils.put("KEY_LANGUAGE", selected2 != null ? selected2.code : null, preferences2);
                    // Reads back the code that was just stored, falling back to "en" when the key
                    // is absent.
                    String string = languageActivity.getAppPreferences().getString("KEY_LANGUAGE", "en");
                    // An empty code applies the device's default locale. Any other code becomes a
                    // language locale, so "fr" gives new Locale("fr") on both the default and the
                    // resources.
                    if (Intrinsics.areEqual(string, "")) {
                        Configuration overrideConfiguration = new Configuration();
                        Locale locale = Locale.getDefault();
                        Locale.setDefault(locale);
                        overrideConfiguration.locale = locale;
                        languageActivity.getResources().updateConfiguration(overrideConfiguration, languageActivity.getResources().getDisplayMetrics());
                    } else if (!StringsKt.equals(string, "", true)) {
                        Locale locale2 = new Locale(string);
                        Locale.setDefault(locale2);
                        Configuration overrideConfiguration2 = new Configuration();
                        overrideConfiguration2.locale = locale2;
                        languageActivity.getResources().updateConfiguration(overrideConfiguration2, languageActivity.getResources().getDisplayMetrics());
                    }
                    // Both targets get the same extra, which names this screen as the source;
                    // skipOnBoarding decides whether onboarding is shown.
                    if (!languageActivity.skipOnBoarding) {
                        Intent intent = new Intent(languageActivity, OnBoardingActivity.class);
                        intent.putExtra("key_tracking_screen_from", "LanguageActivity");
                        languageActivity.startActivity(intent);
                    } else {
                        Intent intent2 = new Intent(languageActivity, MainActivity.class);
                        intent2.putExtra("key_tracking_screen_from", "LanguageActivity");
                        languageActivity.startActivity(intent2);
                    }
                    // Closes this activity and those below it in the task, so Back cannot return
                    // to the language picker.
                    languageActivity.finishAffinity();
                    return;
                }
                Toast.makeText(languageActivity, languageActivity.getResources().getString(R.string.please_select_language), Toast.LENGTH_SHORT).show();
                return;
            default:
                ((PanelView) this.target).clickAction.invoke(view);
                return;
        }
    }

    public ClickHandler(KeyEvent.Callback obj, int type) {
        this.type = type;
        this.target = obj;
    }
}

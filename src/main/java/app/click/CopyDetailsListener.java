/*
 * Dialog button handler for the crash screen. It rebuilds the error details from the activity's
 * intent, puts them on the clipboard as plain text and shows a short confirmation toast.
 */
package app.click;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.tools.control.center.simplecontrol.R;

import crash.ErrorDetails;

public final class CopyDetailsListener implements DialogInterface.OnClickListener {
    private final DefaultErrorActivity activity;

    public CopyDetailsListener(DefaultErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The details title is only the clip's label. The text that gets pasted is whatever
        // ErrorDetails.fromIntent returns for the current intent.
        clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.customactivityoncrash_error_activity_error_details_title),
                ErrorDetails.fromIntent(activity, activity.getIntent())));
        Toast.makeText(activity, R.string.crash_copied, Toast.LENGTH_SHORT).show();
    }
}

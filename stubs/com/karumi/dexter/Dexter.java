// Stand-in for Dexter (com.karumi.dexter, not served here): asks the system for the permissions not yet
// granted, through DexterActivity, and reports what was granted.
package com.karumi.dexter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

public final class Dexter {
    // The check DexterActivity is working on; one at a time.
    static Dexter pending;

    private final Context context;
    private String[] permissions;
    private MultiplePermissionsListener listener;
    private PermissionRequestErrorListener errorListener;

    private Dexter(Context context) {
        this.context = context;
    }

    public static Dexter withContext(Context context) {
        return new Dexter(context);
    }

    public Dexter withPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Dexter withListener(MultiplePermissionsListener listener) {
        this.listener = listener;
        return this;
    }

    public Dexter withErrorListener(PermissionRequestErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public void check() {
        if (pending != null) {
            // Without withErrorListener this throws, unlike Dexter, whose default error listener
            // ignores the error.
            errorListener.onError(DexterError.REQUEST_ONGOING);
            return;
        }
        List<String> denied = denied();
        if (denied.isEmpty()) {
            listener.onPermissionsChecked(new MultiplePermissionsReport(denied));
        } else {
            pending = this;
            context.startActivity(new Intent(context, DexterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    void request(Activity activity) {
        String[] asked = denied().toArray(new String[0]);
        List<PermissionRequest> rationale = new ArrayList<>();
        for (String permission : asked) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                rationale.add(new PermissionRequest(permission));
            }
        }
        PermissionToken token = () -> ActivityCompat.requestPermissions(activity, asked, 1);
        if (rationale.isEmpty()) {
            token.continuePermissionRequest();
        } else {
            listener.onPermissionRationaleShouldBeShown(rationale, token);
        }
    }

    void finish(Activity activity) {
        pending = null;
        activity.finish();
        // The report keeps only the denied names, while Dexter's also lists granted responses and
        // permanent denials.
        listener.onPermissionsChecked(new MultiplePermissionsReport(denied()));
    }
}

package com.applovin.exoplayer2.a;

import android.content.Context;
import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.tools.control.center.simplecontrol.R;

/**
 * Dexter's error listener, picked by kind. Kind 12 needs a Context as target and tells the user the
 * permission request failed; other kinds do nothing.
 */
public final class PermissionErrorListener implements PermissionRequestErrorListener {
    public final int kind;
    public final Object target;

    public PermissionErrorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onError(DexterError error) {
        if (this.kind == 12) {
            Toast.makeText((Context) this.target, R.string.error, Toast.LENGTH_SHORT).show();
        }
    }
}

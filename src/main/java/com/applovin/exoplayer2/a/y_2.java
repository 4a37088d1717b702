package com.applovin.exoplayer2.a;

import android.content.Context;
import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.tools.control.center.simplecontrol.R;

/**
 * Dexter's error listener, picked by kind. Kind 12 needs a Context as d and tells the user the
 * permission request failed; other kinds do nothing.
 */
public final class y_2 implements PermissionRequestErrorListener {
    public final int c;
    public final Object d;

    public y_2(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public final void onError(DexterError error) {
        if (this.c == 12) {
            Toast.makeText((Context) this.d, R.string.error, Toast.LENGTH_SHORT).show();
        }
    }
}

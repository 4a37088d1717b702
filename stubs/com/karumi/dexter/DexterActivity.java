// Stand-in for Dexter (com.karumi.dexter, not served here): the empty activity that asks the system for the
// pending check's permissions and hands the answer back.
package com.karumi.dexter;

import android.app.Activity;
import android.os.Bundle;

public final class DexterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity already has the system dialog open.
        if (savedInstanceState == null) {
            Dexter.pending.request(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Dexter.pending.finish(this);
    }
}

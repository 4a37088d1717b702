package com.vungle.warren.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import admodel.NativeAdWrapper;

/** Outcome of an ad load or show; subclasses override what they need. */
public class e_2 {
    public static boolean f0(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Load failed. */
    public void u0() {
    }

    /** Ad closed. */
    public void v0() {
    }

    /** Loaded. */
    public void x0(NativeAdWrapper nativeAd) {
    }

    /** Next action. */
    public void y0() {
    }
}

package com.vungle.warren.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import admodel.NativeAdWrapper;

/** Outcome of an ad load or show; subclasses override what they need. */
public class AdCallback {
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void onAdFailedToLoad() {
    }

    public void onAdClosed() {
    }

    public void onAdLoaded(NativeAdWrapper nativeAd) {
    }

    /** The action that waits for the ad flow to end. */
    public void onNextAction() {
    }
}

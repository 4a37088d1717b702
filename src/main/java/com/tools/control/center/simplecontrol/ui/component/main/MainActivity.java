/*
 * Hosts the control center screen. onCreate builds a root layout in code, with a native ad area at
 * the top, a scrolling ControlCenterView in the middle and a banner at the bottom. It then
 * registers the night shift receiver, asks for notification permission and loads ads according to
 * remote flags. The launchers and public methods here open the policy screen, accessibility
 * settings and permission requests, and they refresh the view when results come back. An image
 * result goes to the uCrop screen, and the crop result saves the file path in shared preferences
 * and starts ServiceControl; fileName and fileNamePath carry state between these two results.
 */
package com.tools.control.center.simplecontrol.ui.component.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.activity.DispatchRunnable;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.applovin.exoplayer2.a.PermissionErrorListener;
import com.applovin.mediation.ads.MaxAdView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.tools.control.center.simplecontrol.R;
import com.tools.control.center.simplecontrol.service.ServiceControl;
import com.tools.control.center.simplecontrol.ui.component.PolicyActivity;
import com.vungle.warren.utility.AdCallback;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import admobads.AdmobHelper;
import admobads.BannerAdListener;

import adloader.NativeAdLoader;

import admodel.NativeAdWrapper;

import zb.AdFlags;
import zb.AdManager;

import adsession.AdSession;

import base.BaseActivity;

import consent.ConsentPreferences;

import dc.DialogResultListener;
import dialog.RateDialog;

import logging.AppLogger;

import maxads.MaxAdHelper;
import maxads.MaxBannerListener;
import maxads.MaxRevenueListener;

import app.launch.ControlCenterView;
import app.launch.ReviewTask;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import utils.FileUtils;
import util.PermissionUtils;
import utils.ScreenUtils;
import utils.WallpaperTask;

/**
 * Passed to ControlCenterView as its DialogResultListener in onCreate, and the view also gets this
 * activity through mainActivity.
 */
public class MainActivity extends BaseActivity implements DialogResultListener {

    /**
     * Request code matched in onActivityResult; a result under it opens the uCrop screen, and the
     * crop screen's own REQUEST_CROP result finishes the wallpaper step.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 20;
    /**
     * Created in onCreate; onResume, onBackPressed, the receiver and the launcher callbacks all
     * read it, so none of them may run before onCreate has set it.
     */
    public ControlCenterView controlCenterView;

    /**
     * fileName and fileNamePath carry state from the image result to the later crop result, kept
     * across a recreation in the saved instance state. They must be set before the REQUEST_CROP
     * case reads them.
     */
    public String fileName;
    public String fileNamePath;
    /**
     * Container taken from the fr_ads view of layout_native_main in onCreate, before
     * loadNativeHome first runs; loadNativeHome empties and refills it on each call.
     */
    public FrameLayout fr_native_home;
    /**
     * A new shimmer placeholder is inflated on each loadNativeHome call and handed to the ad
     * loader together with the container.
     */
    public ShimmerFrameLayout shimmer_container_native_home;

    /**
     * Registered in onCreate for the night_shift_change action and unregistered in onDestroy; each
     * broadcast makes the view reread its night shift state.
     */
    public final BroadcastReceiver nightShiftReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            controlCenterView.refreshNightShiftState();
        }
    };
    /**
     * On return from any settings screen, the view state is refreshed and the home native ad is
     * reloaded.
     */
    public final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
        controlCenterView.refreshPermissionStates();
        loadNativeHome();
    });

    /**
     * Resets the home native ad slot. The container is emptied and given a new shimmer; then a
     * cached ad is shown, a new one is loaded, or the slot is emptied again when the remote flag
     * is off.
     */
    public final void loadNativeHome() {
        AppLogger.get().log("loadNativeHome: vao 1");
        fr_native_home.removeAllViews();
        shimmer_container_native_home = (ShimmerFrameLayout) LayoutInflater.from(this)
                .inflate(R.layout.shimmer_native_large, null);
        fr_native_home.addView(shimmer_container_native_home);
        // Unless the view asks to keep it, the cached ad is dropped, so the branch below requests
        // a new one.
        if (!controlCenterView.keepNativeAd) {
            AdManager.nativeHomeAd = null;
        }
        // Stays false when remote config is not ready or reading the flag throws, and a false
        // value empties the slot.
        boolean isShowNativeMain = false;
        try {
            if (AdFlags.remoteReady) {
                isShowNativeMain = AdFlags.remoteConfig.getBoolean("native_home");
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if (isShowNativeMain) {
            if (AdManager.nativeHomeAd != null) {
                AppLogger.get().log("loadNativeHome: vao 3");
                NativeAdLoader.getInstance().showNativeAd(this, AdManager.nativeHomeAd, fr_native_home,
                        shimmer_container_native_home);
            } else {
                AppLogger.get().log("loadNativeHome: vao 2");
                // onAdLoaded caches the ad in AdManager.nativeHomeAd, so a later call with
                // keepNativeAd set can show it without a new request.
                NativeAdLoader.getInstance().loadNativeAd(this, "YOUR_NATIVE_HOME_AD_UNIT_ID", fr_native_home,
                        shimmer_container_native_home, new AdCallback() {
                            @Override
                            public void onAdFailedToLoad() {
                                // Removing all views also removes the shimmer, which leaves the
                                // slot empty.
                                fr_native_home.removeAllViews();
                            }

                            @Override
                            public void onAdLoaded(NativeAdWrapper nativeAd) {
                                AdManager.nativeHomeAd = nativeAd;
                            }

                            @Override
                            public void onAdClosed() {
                                fr_native_home.removeAllViews();
                            }
                        });
            }
        } else {
            // Removes the shimmer added above, so no placeholder remains when the flag is off.
            fr_native_home.removeAllViews();
        }
    }

    /**
     * LocationActivity saved a handle setting: the service redraws the handle.
     */
    public final ActivityResultLauncher<Intent> locationResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            startService(controlCenterView.createServiceIntent(11));
        }
    });

    /**
     * A RESULT_OK from the policy screen calls nextScreenFirstStep again, which rereads
     * apply_policy; any other result code leaves the user on this screen.
     */
    public final ActivityResultLauncher<Intent> policyLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            nextScreenFirstStep();
        }
    });

    /**
     * Sends the user to the policy screen until apply_policy is true in the sharedpreferences
     * file, and to the system accessibility settings after that. Each target is paired with the
     * launcher whose callback handles its return.
     */
    @SuppressLint({"WrongConstant"})
    public final void nextScreenFirstStep() {
        Intent i;
        ActivityResultLauncher<Intent> r;
        SharedPreferences sharedPreferences = getSharedPreferences("sharedpreferences", MODE_PRIVATE);
        boolean isApplyPolicy = sharedPreferences.getBoolean("apply_policy", false);
        if (!isApplyPolicy) {
            i = new Intent(this, PolicyActivity.class);
            r = policyLauncher;
        } else {
            i = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            // NO_HISTORY keeps the settings screen out of the back stack once the user leaves it.
            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            r = settingsLauncher;
        }
        r.launch(i);
    }

    /**
     * Asks for storage and camera through Dexter, then for BLUETOOTH_CONNECT with request code 1
     * once those are granted. On API 33 and above only CAMERA is checked first, and on API 31 and
     * 32 with scoped storage both READ_EXTERNAL_STORAGE and CAMERA are checked. When a check
     * passes, the method requests BLUETOOTH_CONNECT and returns.
     */
    public final void startPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == 0) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 1);
                return;
            }
        }
        if (Build.VERSION.SDK_INT >= 31) {
            if (PermissionUtils.isScopedStorage(this)) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == 0 &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == 0) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 1);
                    return;
                }
            }
        }
        // With scoped storage, WRITE_EXTERNAL_STORAGE is left out, so two permissions are
        // requested instead of three.
        String[] permissions = PermissionUtils.isScopedStorage(this) ? new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        } : new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        Dexter.withContext(this)
                .withPermissions(permissions)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            if (Build.VERSION.SDK_INT >= 31) {
                                // The method calls itself once all are granted. On API 33 and
                                // above, and on 31 and 32 with scoped storage, the checks at the
                                // top then pass and BLUETOOTH_CONNECT is requested; below 31
                                // nothing more is asked.
                                startPermission();
                            }
                        } else {
                            Toast.makeText(MainActivity.this, R.string.per_error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continuing the token lets the system dialog appear without a rationale
                        // being shown first.
                        permissionToken.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionErrorListener(this, 12)).check();
    }

    /**
     * Handles the two-step image flow. Results that are not RESULT_OK or that carry no data intent
     * are ignored, so a cancelled pick or crop changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_IMAGE_CAPTURE: {
                    // The name is the current time in milliseconds, so each result gets a new file
                    // in the image directory, such as 123456789.jpg.
                    fileName = System.currentTimeMillis() + ".jpg";
                    fileNamePath = FileUtils.getImageDir(this) + "/" + fileName;
                    try {
                        File file = new File(fileNamePath);
                        // The empty destination file is created first so uCrop has a file to write
                        // into; an IOException here shows the error toast and skips the crop.
                        file.createNewFile();

                        int[] dimensions = ScreenUtils.getScreenSize(this);
                        Uri sourceUri = data.getData();
                        Uri destinationUri = Uri.fromFile(file);

                        Intent intent = new Intent();
                        Bundle options = new Bundle();

                        options.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
                        options.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
                        // The crop aspect ratio uses the two values from
                        // ScreenUtils.getScreenSize; for example, 1080 and 2340 give a 1080:2340
                        // frame. The output is capped at 1000 by 1000 pixels.
                        options.putFloat("com.yalantis.ucrop.AspectRatioX", dimensions[0]);
                        options.putFloat("com.yalantis.ucrop.AspectRatioY", dimensions[1]);
                        options.putInt("com.yalantis.ucrop.MaxSizeX", 1000);
                        options.putInt("com.yalantis.ucrop.MaxSizeY", 1000);
                        intent.setClass(this, UCropActivity.class);
                        intent.putExtras(options);
                        // The uCrop options are set by key directly on an intent for
                        // UCropActivity, and its result comes back here under UCrop.REQUEST_CROP.
                        startActivityForResult(intent, UCrop.REQUEST_CROP);
                    } catch (IOException e1) {
                        Toast.makeText(MainActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case UCrop.REQUEST_CROP: {
                    // This reuses the name chosen when the REQUEST_IMAGE_CAPTURE result arrived.
                    String name = fileName;
                    // WallpaperTask runs on its own thread, which keeps its work off the main
                    // thread.
                    Runnable runnable = new WallpaperTask(this, name);
                    new Thread(runnable).start();
                    // The path and wallpaper_ct are both written to the sharedpreferences file
                    // before ServiceControl is started with data_id_notification 16.
                    getSharedPreferences("sharedpreferences", MODE_PRIVATE).edit()
                            .putString("wallpaper_gallery", fileNamePath)
                            .apply();
                    getSharedPreferences("sharedpreferences", MODE_PRIVATE).edit()
                            .putInt("wallpaper_ct", 3)
                            .apply();
                    Intent imageIntent = new Intent(MainActivity.this, ServiceControl.class);
                    imageIntent.putExtra("data_id_notification", 16);
                    startService(imageIntent);
                    Toast.makeText(MainActivity.this, R.string.done, Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open popup on the overlay is closed first instead of leaving the screen
        if (controlCenterView.overlayLayout.indexOfChild(controlCenterView.nightShiftPanel) != -1) {
            // Returning here consumes the back press, so the activity stays open.
            controlCenterView.nightShiftPanel.dismiss();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Pairs with the restore at the top of onCreate, which reads the same two keys.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fileName", fileName);
        outState.putString("fileNamePath", fileNamePath);
    }

    /**
     * Builds the view tree in code, then sets up the receiver, permissions, ads and the consent
     * dialog. controlCenterView must exist before the receiver is registered and before
     * loadNativeHome runs, because both use it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            fileName = savedInstanceState.getString("fileName");
            fileNamePath = savedInstanceState.getString("fileNamePath");
        }
        // The root RelativeLayout holds the native ad layout at the top and the banner at the
        // bottom. The scroll view sits between them through BELOW and ABOVE rules on their ids.
        RelativeLayout rootLayout = new RelativeLayout(this);
        LinearLayout nativeLayout = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.layout_native_main, null);
        FrameLayout bannerLayout = (FrameLayout) LayoutInflater.from(this)
                .inflate(R.layout.layout_frame_banner, null);
        fr_native_home = nativeLayout.findViewById(R.id.fr_ads);
        rootLayout.addView(nativeLayout, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        int width = RelativeLayout.LayoutParams.MATCH_PARENT;
        int height = RelativeLayout.LayoutParams.WRAP_CONTENT;

        RelativeLayout.LayoutParams adPosition = new RelativeLayout.LayoutParams(width, height);
        adPosition.addRule(RelativeLayout.BELOW, nativeLayout.getId());
        adPosition.addRule(RelativeLayout.ABOVE, bannerLayout.getId());

        ScrollView scrollView = new ScrollView(this);
        // fillViewport stretches the control center view to the scroll view's height when its
        // content is shorter.
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(false);
        controlCenterView = new ControlCenterView(this);
        controlCenterView.setDialogPerResult(this);
        controlCenterView.mainActivity = this;
        // onBackPressed checks this layout for an open nightShiftPanel.
        controlCenterView.overlayLayout = rootLayout;
        // A click on the layout opens the rate dialog with a ReviewTask; the logged preference
        // value does not decide whether the dialog is shown.
        controlCenterView.setLayoutClick(view -> {
            Log.d("DebugTag", "showDialogRate: " + preferences.getBoolean("key_set_show_dialog_rate", false));
            RateDialog dialogRate = new RateDialog(this, new ReviewTask(this));
            dialogRate.show();
        });
        scrollView.addView(controlCenterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.addView(scrollView, adPosition);

        RelativeLayout.LayoutParams bannerPosition = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerPosition.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rootLayout.addView(bannerLayout, bannerPosition);
        setContentView(rootLayout);

        IntentFilter intentFilter = new IntentFilter("com.tools.control.center.simplecontrol.night_shift_change");
        registerReceiver(nightShiftReceiver, intentFilter);

        // On API 33 and above, notifications need a runtime grant; the request uses code 22 and is
        // skipped when the permission is already granted.
        if (Build.VERSION.SDK_INT >= 33) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.POST_NOTIFICATIONS};
                ActivityCompat.requestPermissions(this, permissions, 22);
            }

        }

        // AdManager is initialised before loadNativeHome, which reads AdManager.nativeHomeAd.
        AdManager.init(this);
        // COUNT_APP is set to true each time this activity is created.
        getSharedPreferences("sharedpreferences", MODE_PRIVATE).edit().putBoolean("COUNT_APP", true).apply();
        loadNativeHome();
        // As with the native flag, this stays false when remote config is not ready or the read
        // fails, and a false value empties the banner layout below.
        boolean isShowBannerMain = false;
        try {
            if (AdFlags.remoteReady) {
                isShowBannerMain = AdFlags.remoteConfig.getBoolean("banner_home");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The banner loads only when a network is connected and the "banner_home" flag is true.
        // Provider 0 uses AdMob and 1 uses MAX. Any other value loads nothing and leaves the banner
        // layout in place.
        if (AdCallback.isNetworkConnected(this) && isShowBannerMain) {
            NativeAdLoader adLoader = NativeAdLoader.getInstance();
            int mediationProvider = adLoader.config.mediationProvider;
            if (mediationProvider != 0) {
                // 1: AppLovin MAX banner
                if (mediationProvider == 1) {
                    MaxAdHelper maxAdHelper = MaxAdHelper.getInstance();
                    FrameLayout bannerContainer = findViewById(R.id.banner_container);
                    ShimmerFrameLayout shimmerBanner = findViewById(R.id.shimmer_container_banner);
                    AdSession.getInstance();
                    shimmerBanner.setVisibility(View.VISIBLE);
                    shimmerBanner.startShimmer();
                    // The MAX banner takes its height from R.dimen.banner_height, and its listener
                    // receives the shimmer and the container.
                    MaxAdView maxAdView = new MaxAdView("YOUR_BANNER_HOME_AD_UNIT_ID", this);
                    maxAdView.setRevenueListener(new MaxRevenueListener(this, 0));
                    int bannerHeight = getResources().getDimensionPixelSize(R.dimen.banner_height);
                    maxAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight));
                    bannerContainer.addView(maxAdView);
                    maxAdView.setListener(new MaxBannerListener(maxAdHelper, shimmerBanner, bannerContainer));
                    maxAdView.loadAd();
                }
            } else {
                // 0: AdMob adaptive banner
                AdmobHelper admobHelper = AdmobHelper.getInstance();
                String trackingToken = adLoader.config.trackingToken;
                FrameLayout bannerContainer = findViewById(R.id.banner_container);
                ShimmerFrameLayout shimmerBanner = findViewById(R.id.shimmer_container_banner);
                // If the banner unit id appears in the list_id_test resource array,
                // AdmobHelper.notifyTestId is called with it before the load.
                if (Arrays.asList(getResources().getStringArray(R.array.list_id_test))
                        .contains("YOUR_BANNER_HOME_AD_UNIT_ID")) {
                    AdmobHelper.notifyTestId(this, 2, "YOUR_BANNER_HOME_AD_UNIT_ID");
                }
                AdSession.getInstance();
                shimmerBanner.setVisibility(View.VISIBLE);
                shimmerBanner.startShimmer();
                try {
                    AdView adView = new AdView(this);
                    adView.setAdUnitId("YOUR_BANNER_HOME_AD_UNIT_ID");
                    bannerContainer.addView(adView);
                    Display defaultDisplay = getWindowManager().getDefaultDisplay();
                    DisplayMetrics metrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(metrics);
                    // The adaptive width is the screen width in dp; for example, 1080 pixels at
                    // density 2.625 gives 411 dp.
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                            (int) (metrics.widthPixels / metrics.density));
                    int adHeight = adSize.getHeight();
                    // Converts the ad height from dp to pixels with rounding; for example, 62 dp
                    // at density 2.625 is 162.75, plus 0.5 is 163.25, cast to 163.
                    shimmerBanner.getLayoutParams().height = (int) (adHeight * Resources.getSystem().getDisplayMetrics().density
                            + 0.5F);
                    adView.setAdSize(adSize);
                    adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    adView.setAdListener(new BannerAdListener(admobHelper, shimmerBanner, bannerContainer, adView, trackingToken));
                    adView.loadAd(new AdRequest.Builder().build());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            // Without a network, or with the flag off, the banner layout is emptied.
            bannerLayout.removeAllViews();
        }
        // The consent dialog is considered only when neither consent_app nor user_global is set, a
        // network is connected and the on_show_dialog_consent remote flag is true.
        boolean isAppConsent = ConsentPreferences.preferences.getBoolean("consent_app", false);
        boolean isUserGlobal = ConsentPreferences.preferences.getBoolean("user_global", false);
        if (!isAppConsent && !isUserGlobal) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            boolean isConnected = networkInfo != null && networkInfo.isConnected();
            if (isConnected) {
                boolean isShowDialogConsent = false;
                try {
                    if (AdFlags.remoteReady) {
                        isShowDialogConsent = AdFlags.remoteConfig.getBoolean("on_show_dialog_consent");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isShowDialogConsent) {
                    // The DispatchRunnable runs 5000 ms later on the looper of the thread running
                    // onCreate.
                    new Handler().postDelayed(
                            new DispatchRunnable(this, 12),
                            5000
                    );
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver that onCreate registered, before the activity is destroyed.
        unregisterReceiver(nightShiftReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Refreshing on each resume picks up permissions granted or revoked while the activity was
        // in the background.
        super.onResume();
        controlCenterView.refreshPermissionStates();
    }

}

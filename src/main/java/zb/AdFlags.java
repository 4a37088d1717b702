/*
 * Holds process-wide ad placement switches backed by a remote config, exposed through static
 * members that any class can read. A default table maps each placement key to true, while the
 * three getters ask the remote config directly and answer false until remoteReady is set. Whoever
 * loads the config must assign remoteConfig before setting remoteReady. The listener field holds a
 * one-method callback for that caller to signal completion.
 */
package zb;

import android.annotation.SuppressLint;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import oa.RemoteConfig;

public final class AdFlags {
    /**
     * Must become true only after remoteConfig is assigned; while false, every getter returns
     * false.
     */
    public static boolean remoteReady;
    @SuppressLint({"StaticFieldLeak"})
    public static RemoteConfig remoteConfig;
    /**
     * Thirteen keys, each defaulting to true; the getters below read remoteConfig rather than this
     * map.
     */
    public static final HashMap<String, Object> adFlags;
    public static Callback listener;

    public interface Callback {
        void onDone();
    }

    // Default values of the ad placement flags
    static {
        Pair[] entries = new Pair[]{
                new Pair<>("open_splash", Boolean.TRUE),
                new Pair<>("inter_splash", Boolean.TRUE),
                new Pair<>("native_language", Boolean.TRUE),
                new Pair<>("native_on_boarding", Boolean.TRUE),
                new Pair<>("native_language_2", Boolean.TRUE),
                new Pair<>("native_on_boarding_2", Boolean.TRUE),
                new Pair<>("native_home", Boolean.TRUE),
                new Pair<>("banner_home", Boolean.TRUE),
                new Pair<>("inter_home", Boolean.TRUE),
                new Pair<>("native_setting", Boolean.TRUE),
                new Pair<>("native_setup_record", Boolean.TRUE),
                new Pair<>("type_ads_splash", Boolean.TRUE),
                new Pair<>("on_show_dialog_consent", Boolean.TRUE)
        };
        adFlags = MapsKt.hashMapOf(entries);
    }

    public static boolean isInterSplashEnabled() {
        try {
            // The && short-circuits, so while remoteReady is false a null remoteConfig is never
            // touched; if it is true but remoteConfig is null or the lookup throws, the catch
            // turns that into false.
            return remoteReady && remoteConfig.getBoolean("inter_splash");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isNativeLanguageEnabled() {
        try {
            return remoteReady && remoteConfig.getBoolean("native_language");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isNativeOnBoardingEnabled() {
        try {
            return remoteReady && remoteConfig.getBoolean("native_on_boarding");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}

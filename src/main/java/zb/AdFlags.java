package zb;

import android.annotation.SuppressLint;

import java.util.HashMap;

import me.FlagEntry;
import ne.MapBuilder;
import oa.RemoteConfig;

/**
 * Ad placement switches. Each getter reports true only once remote config is ready and the remote
 * value is true. The adFlags defaults are not consulted here.
 */
public final class AdFlags {
    public static boolean remoteReady;
    @SuppressLint({"StaticFieldLeak"})
    public static RemoteConfig remoteConfig;
    public static final HashMap<String, Object> adFlags;
    public static Callback listener;

    public interface Callback {
        void onDone();
    }

    // Default values of the ad placement flags
    static {
        // Every placement key defaults to true.
        FlagEntry[] entries = new FlagEntry[]{
                new FlagEntry<>("open_splash", Boolean.TRUE),
                new FlagEntry<>("inter_splash", Boolean.TRUE),
                new FlagEntry<>("native_language", Boolean.TRUE),
                new FlagEntry<>("native_on_boarding", Boolean.TRUE),
                new FlagEntry<>("native_language_2", Boolean.TRUE),
                new FlagEntry<>("native_on_boarding_2", Boolean.TRUE),
                new FlagEntry<>("native_home", Boolean.TRUE),
                new FlagEntry<>("banner_home", Boolean.TRUE),
                new FlagEntry<>("inter_home", Boolean.TRUE),
                new FlagEntry<>("native_setting", Boolean.TRUE),
                new FlagEntry<>("native_setup_record", Boolean.TRUE),
                new FlagEntry<>("type_ads_splash", Boolean.TRUE),
                new FlagEntry<>("on_show_dialog_consent", Boolean.TRUE)
        };
        adFlags = MapBuilder.hashMapOf(entries);
    }

    public static boolean isInterSplashEnabled() {
        try {
            // The && short-circuit keeps remoteConfig unread until remoteReady is set. Any
            // exception from the lookup is logged and treated as disabled.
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

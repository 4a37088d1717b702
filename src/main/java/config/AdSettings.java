package config;

/** Which network serves each kind of ad: 0 AdMob, 1 AppLovin MAX. */
public final class AdSettings {
    private static final AdSettings INSTANCE = new AdSettings();
    /** Interstitials. */
    public int mediationType;
    /** Banners and native ads. */
    public int mediationProvider;
    public String trackingToken;

    public static AdSettings getInstance() {
        return INSTANCE;
    }
}

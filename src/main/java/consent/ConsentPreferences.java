package consent;

import android.content.SharedPreferences;

/** The "consent_preferences" file, opened by AdManager.init. */
public final class ConsentPreferences {
    public static SharedPreferences preferences;
}

// Stand-in for Firebase Remote Config (not served here): no server answers, so the defaults do.
package oa;

import java.util.Map;

public final class RemoteConfig {
    private final Map<String, Object> defaults;

    public RemoteConfig(Map<String, Object> defaults) {
        this.defaults = defaults;
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(defaults.get(key));
    }
}

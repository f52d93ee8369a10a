// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase:firebase-config),
// which no registry serves here: only the members the app calls. Defaults and activated values are
// kept in memory; there is no Remote Config server here, so a fetch brings no values and
// fetchAndActivate completes with false (nothing new activated). Reads fall back from the
// activated values to the defaults, then to false.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    /** The default app's instance; throws while FirebaseApp is not initialized, like Firebase. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Replaces the defaults; each value is kept as its string form. */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /**
     * Fetches (no server here: the fetched set stays as it is, empty) and activates. Completes with
     * true only when the activation changed the active values.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        if (fetched.isEmpty() || fetched.equals(activated)) {
            return Tasks.forResult(false);
        }
        activated.clear();
        activated.putAll(fetched);
        return Tasks.forResult(true);
    }

    /** The activated value, else the default; a value that is not a boolean falls through to the next. */
    public synchronized boolean getBoolean(String key) {
        for (Map<String, String> values : new Map[] {activated, defaults}) {
            String value = values.get(key);
            if (value != null) {
                if (TRUE_REGEX.matcher(value).matches()) return true;
                if (FALSE_REGEX.matcher(value).matches()) return false;
            }
        }
        return false;
    }
}

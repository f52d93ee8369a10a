/*
 * Keeps the given config and an empty map of entries; the Context is accepted but not stored.
 */
package app.registry;

import app.settings.AppConfig;

import android.content.Context;

import java.util.HashMap;

public final class AppRegistry {
    public final AppConfig config;
    public final HashMap entries = new HashMap();

    public AppRegistry(Context context, AppConfig config) {
        this.config = config;
    }
}

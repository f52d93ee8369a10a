package app.events;

import android.os.Bundle;

public interface EventBundleListener {
    /**
     * Receives a String key with the Bundle. It has a single method, so it works as a lambda
     * target.
     */
    void onEvent(String key, Bundle bundle);
}

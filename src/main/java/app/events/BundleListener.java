package app.events;

import android.os.Bundle;

public interface BundleListener {
    /**
     * A single abstract method, so a lambda can implement it.
     */
    void onBundle(Bundle bundle);
}

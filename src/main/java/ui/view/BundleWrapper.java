/*
 * Holds a Bundle: either a fresh one, or a clone of the one supplied. Bundle.clone is shallow, so
 * later puts into the caller's bundle do not reach this one.
 */
package ui.view;

import android.os.Bundle;

import app.perf.PerfLogger;

public final class BundleWrapper {

    /**
     * One logger shared by every instance.
     */
    public static final PerfLogger logger = PerfLogger.getInstance();

    public final Bundle bundle;

    public BundleWrapper() {
        this.bundle = new Bundle();
    }

    public BundleWrapper(Bundle bundle) {
        this.bundle = (Bundle) bundle.clone();
    }
}

package app.host;

import android.app.Application;

/**
 * Gives access to the Application and to whether the host is enabled.
 */
public interface AppHost {
    Application getApplication();

    boolean isEnabled();
}

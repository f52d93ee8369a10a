package app.host;

import android.app.Application;

/**
 * Gives access to the Application, to whether the host is enabled and to the build flavor.
 */
public interface AppHost {
    Application getApplication();

    boolean isEnabled();

    /** The build flavor, such as "local". */
    String flavor();
}

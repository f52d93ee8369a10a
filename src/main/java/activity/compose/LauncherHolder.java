package activity.compose;

import activityresult.RegisteredLauncher;

/**
 * Holds the launcher so the callback can reach it once it has been set.
 */
public final class LauncherHolder {
    /**
     * Null until assigned; LauncherCallback.launch throws while it is still null.
     */
    public RegisteredLauncher launcher;
}

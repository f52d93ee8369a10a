/*
 * Forwards launch calls to the launcher stored in the shared LauncherHolder, and throws
 * IllegalStateException while that launcher is still null. unregister always throws
 * UnsupportedOperationException.
 */
package activity.compose;

import activityresult.RegisteredLauncher;
import activityresult.ResultLauncher;

import kotlin.Unit;

public final class LauncherCallback extends ResultLauncher {
    public final LauncherHolder holder;

    public LauncherCallback(LauncherHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void launch(Object obj) {
        RegisteredLauncher launcher = this.holder.launcher;
        Unit unit = null;
        if (launcher != null) {
            launcher.launch(obj);
            unit = Unit.INSTANCE;
        }
        // unit stays null only when the holder had no launcher.
        if (unit != null) {
            return;
        }
        throw new IllegalStateException("Launcher has not been initialized");
    }

    @Override
    public final void unregister() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }
}

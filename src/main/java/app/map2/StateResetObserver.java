/*
 * Lifecycle observer whose behaviour depends on the constructor used. The no-argument form clears
 * the shared CrashState navigation and animation fields each time the owner reaches ON_RESUME,
 * while the view-model form ignores every event.
 */
package app.map2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.executor3.CrashState;

public final class StateResetObserver implements LifecycleEventObserver {
    public final int variant;

    public StateResetObserver() {
        this.variant = 1;
    }

    /**
     * The view model argument is not stored; it only selects variant 0.
     */
    public StateResetObserver(MapLocationViewModel mapLocationViewModel) {
        this.variant = 0;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.variant) {
            case 0:
                // events are not acted on in this variant
                event.ordinal();
                return;
            default:
                // Since clearing runs on ON_RESUME, any CrashState values set before the owner
                // comes back to the foreground are gone by the time it resumes.
                if (event == Lifecycle.Event.ON_RESUME) {
                    CrashState.enterAnim = null;
                    CrashState.exitAnim = null;
                    CrashState.transition = null;
                    CrashState.navController = null;
                    CrashState.navState = null;
                }
                return;
        }
    }
}

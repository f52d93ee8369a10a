/*
 * Runs whichever function callbackState holds at the moment of each back press, so swapping the
 * state value changes the action without re-registering.
 */
package activity.compose;

import activity.BackPressCallback;
import composeruntime.StateValue;

import kotlin.jvm.functions.Function0;

public final class StateBackCallback extends BackPressCallback {
    public final StateValue callbackState;

    public StateBackCallback(boolean z, StateValue stateValue) {
        super(z);
        this.callbackState = stateValue;
    }

    @Override
    public final void handleOnBackPressed() {
        ((Function0) this.callbackState.getValue()).invoke();
    }
}

/*
 * Holds a constant 80 dp threshold and a mutable progress state flow whose initial value is 1.0.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AnimatedViewModel extends ViewModel {
    public final float thresholdDp = 80.0f;
    public final MutableStateFlow<Float> progress = StateFlowKt.MutableStateFlow(1.0f);
}

package app.viewmodel;

import androidx.lifecycle.c0_2;

import Pk.d0_2;
import Pk.n0_2;

public final class AnimatedViewModel extends c0_2 {
    public final float thresholdDp = 80.0f;
    /**
     * Progress starts at 1.0, and the 80 threshold is fixed for each instance.
     */
    public final n0_2 progress = d0_2.c(1.0f);
}

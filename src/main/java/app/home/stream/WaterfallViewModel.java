/*
 * View model that exposes padding as a state flow. Field initializers run in declaration order, so
 * footerPadding is already 0 when paddingState is built, and the flow starts as
 * WaterfallPadding(0, 0).
 */
package app.home.stream;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.StateFlowFactory;

public final class WaterfallViewModel extends ViewModel {
    public final float footerPadding =0f;
    public final float headerPadding =12f;
    public final MutableStateFlow<WaterfallPadding> paddingState = StateFlowFactory.create(
            new WaterfallPadding(this.footerPadding, this.footerPadding));

}

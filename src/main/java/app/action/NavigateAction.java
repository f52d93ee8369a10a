/*
 * Launches one of three coroutine lambdas through CoroutineBuilders.launch, passing the result of
 * W_2.i on the given CitySwitchViewModel, and returns Unit without waiting for them.
 */
package app.action;

import app.notify.CoroutineBuilders;

import androidx.lifecycle.W_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {
    public final CitySwitchViewModel viewModel;
    public final int caseIndex;

    public NavigateAction(CitySwitchViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Case 0 launches CitySwitchTrackLambda with "old". Case 1 launches SaveCityLambda, the
        // only one handed the view model itself. Every other value launches CitySwitchInitLambda
        // with 2. The nulls and the trailing 3 are the same in all three calls.
        switch (this.caseIndex) {
            case 0:
                CoroutineBuilders.launch(W_2.i(this.viewModel), null, null, new CitySwitchTrackLambda("old", null), 3);
                return Unit.INSTANCE;
            case 1:
                final CitySwitchViewModel citySwitchViewModel = this.viewModel;
                CoroutineBuilders.launch(W_2.i(citySwitchViewModel), null, null, new SaveCityLambda(citySwitchViewModel, null), 3);
                return Unit.INSTANCE;
            default:
                CoroutineBuilders.launch(W_2.i(this.viewModel), null, null, new CitySwitchInitLambda(2, null), 3);
                return Unit.INSTANCE;
        }
    }
}

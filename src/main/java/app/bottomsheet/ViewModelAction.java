/*
 * Zero-argument callback bound to a ToggleViewModel: variant 0 launches a SelectedPositionSaveTask
 * in the view model's scope, and every other variant calls dismiss.
 */
package app.bottomsheet;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0<Unit> {

    public final int variant;

    public final ToggleViewModel viewModel;

    public ViewModelAction(ToggleViewModel toggleViewModel, int variant) {
        this.variant = variant;
        this.viewModel = toggleViewModel;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                ToggleViewModel toggleViewModel = this.viewModel;
                // The task runs in viewModelScope with the default start mode, so it is scheduled
                // at once and cancelled when the view model is cleared; invoke returns without
                // waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(toggleViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SelectedPositionSaveTask(toggleViewModel).run(continuation));
                return Unit.INSTANCE;

            case 1:
                this.viewModel.dismiss();
                return Unit.INSTANCE;

            default:
                this.viewModel.dismiss();
                return Unit.INSTANCE;
        }
    }

}

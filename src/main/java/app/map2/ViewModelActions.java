/*
 * Runs one of four view-model actions on invoke: launching a save handler in the scope obtained
 * through W_2.i, reloading initial data, publishing a copy of the UI state labelled "drag", or
 * launching a report coroutine with "guide". Each call returns Unit without waiting for any
 * coroutine it starts.
 */
package app.map2;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.W_2;

import app.notify.CoroutineBuilders;

import map.location2.MapLocationUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelActions implements Function0 {
    public final int variant;
    public final MapLocationViewModel viewModel;

    public ViewModelActions(MapLocationViewModel mapLocationViewModel, int i) {
        this.variant = i;
        this.viewModel = mapLocationViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MapLocationViewModel mapLocationViewModel;
        switch (this.variant) {
            case 0:
                CoroutineBuilders.launch(W_2.i(this.viewModel), null, null, new SaveClickHandler(this.viewModel, null), 3);
                return Unit.INSTANCE;
            case 1:
                mapLocationViewModel = this.viewModel;
                mapLocationViewModel.loadInitial();
                return Unit.INSTANCE;
            case 2:
                mapLocationViewModel = this.viewModel;
                // retry until the drag source is published without a concurrent update
                while (true) {
                    MutableStateFlow stateFlow = mapLocationViewModel.state;
                    Object value = stateFlow.getValue();
                    // compareAndSet fails if another writer replaced the value after getValue, so
                    // the loop reads again and applies the copy to the latest state; the copy sets
                    // three false flags and the "drag" label.
                    if (stateFlow.compareAndSet(value, MapLocationUiState.copy((MapLocationUiState) value, null, null, null, null, false, false, false, null, "drag", 255))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                // Variant 3 and any unmatched value land here and pass the view model and the
                // string "guide" to AuthShowReporter.
                CoroutineBuilders.launch(W_2.i(this.viewModel), null, null, new AuthShowReporter(this.viewModel, "guide", null), 3);
                return Unit.INSTANCE;
        }
    }
}

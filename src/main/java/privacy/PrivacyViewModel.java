/*
 * Holds the privacy screen's state as two mutable flows, each exposed read-only. visibleState
 * starts with both flags false, and dialogState starts as a PrivacyScreenState of two nulls.
 * DialogCloser updates visibleState directly with compare-and-set loops. Construction also starts
 * a PrivacyScreenLoader coroutine in viewModelScope, which is cancelled when the view model is
 * cleared.
 */
package privacy;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class PrivacyViewModel extends ViewModel {
    public final Context context;
    public final MutableStateFlow<PrivacyScreenState> dialogState;
    public final StateFlow<PrivacyScreenState> dialogStateFlow;
    public PrivacyData pendingAction;
    public final PrivacyStore store;
    public final MutableStateFlow<VisibleState> visibleState;
    public final StateFlow<VisibleState> visibleStateFlow;

    public PrivacyViewModel(Context context, PrivacyStore privacyStore) {
        this.context = context;
        this.store = privacyStore;
        this.visibleState = StateFlowKt.MutableStateFlow(new VisibleState(false, false));
        // asStateFlow wraps the flow rather than copying it, so collectors of visibleStateFlow see
        // every update made through visibleState.
        this.visibleStateFlow = FlowKt.asStateFlow(this.visibleState);
        this.dialogState = StateFlowKt.MutableStateFlow(new PrivacyScreenState(null, null));
        this.dialogStateFlow = FlowKt.asStateFlow(this.dialogState);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrivacyScreenLoader(this));
    }

}

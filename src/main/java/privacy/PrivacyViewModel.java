package privacy;

import notify.CoroutineBuilders;

import flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;
import flow.StateFlowFactory;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class PrivacyViewModel extends ViewModel {
    public final Context context;
    public final MutableStateFlow dialogState;
    public final ReadOnlyStateFlow dialogStateFlow;
    public PrivacyData pendingAction;
    public final PrivacyStore store;
    public final MutableStateFlow visibleState;
    public final ReadOnlyStateFlow visibleStateFlow;

    public PrivacyViewModel(Context context, PrivacyStore privacyStore) {
        this.context = context;
        this.store = privacyStore;
        // Both flags start false, so nothing is visible until a writer changes the state.
        this.visibleState = StateFlowFactory.create(new VisibleState(false, false));
        // The read-only wrappers expose the flows, while writes go through the mutable fields.
        this.visibleStateFlow = new ReadOnlyStateFlow(this.visibleState);
        this.dialogState = StateFlowFactory.create(new PrivacyScreenState(null, null));
        this.dialogStateFlow = new ReadOnlyStateFlow(this.dialogState);
        // The loader starts in the constructor on viewModelScope and is cancelled when the view
        // model is cleared.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new PrivacyScreenLoader(this, null), 3);
    }

}

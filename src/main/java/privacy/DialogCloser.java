/*
 * Implements two dialog actions as one Function0, picked by which constructor built it. Both paths
 * change only the dialogVisible flag of the view model's visibleState and keep privacyVisible as
 * it was. Both run the optional onDone callback, but in opposite order relative to that update.
 */
package privacy;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogCloser implements Function0 {
    public final int mode;
    public final PrivacyViewModel viewModel;
    public final Function0 onDone;

    // Mode 0: launches the init action, clears the dialog flag, then calls onDone
    public DialogCloser(PrivacyViewModel viewModel, Function0 onDone) {
        this.mode = 0;
        this.viewModel = viewModel;
        this.onDone = onDone;
    }

    // Mode 1: calls onDone, then sets the dialog flag
    public DialogCloser(Function0 onDone, PrivacyViewModel viewModel) {
        this.mode = 1;
        this.onDone = onDone;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    PrivacyViewModel viewModel = this.viewModel;
                    // The init action is launched in viewModelScope, so it is cancelled along with
                    // the view model and may finish after invoke returns. The flag update below
                    // does not wait for it.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrivacyInitAction());

                    MutableStateFlow stateFlow;
                    Object value;
                    // compareAndSet is retried until no other writer changed the value between the
                    // read and the write. A concurrent privacyVisible update is therefore kept,
                    // and only dialogVisible becomes false.
                    do {
                        stateFlow = viewModel.visibleState;
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, new VisibleState(((VisibleState) value).privacyVisible, false)));

                    // onDone runs after the flag is cleared; a null onDone is skipped.
                    Function0 critical = this.onDone;
                    if (critical != null) {
                        critical.invoke();
                    }

                    return Unit.INSTANCE;
                }
            default:
                {
                    // Here onDone runs before the flag is set to true, the reverse of mode 0, so
                    // it still sees the old dialog state.
                    Function0 critical = this.onDone;
                    if (critical != null) {
                        critical.invoke();
                    }

                    PrivacyViewModel viewModel = this.viewModel;
                    MutableStateFlow stateFlow;
                    Object value;
                    do {
                        stateFlow = viewModel.visibleState;
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, new VisibleState(((VisibleState) value).privacyVisible, true)));
                    return Unit.INSTANCE;
                }
        }
    }
}

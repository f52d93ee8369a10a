/*
 * View model with a visible flag that starts true and a dismiss method that sets it false;
 * selectedIndex is a boxed field that starts as null.
 */
package app.bottomsheet;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;

public final class ToggleViewModel extends ViewModel {
     public Integer selectedIndex;
     public final MutableStateFlow<Boolean> visible = StateFlowKt.MutableStateFlow(true);

     public final void dismiss() {
         MutableStateFlow stateFlow;
         Boolean value;
         // Compare-and-set loop: it reads the current value and retries whenever another writer
         // changed it before compareAndSet, so it ends only once false has been stored.
         do {
             stateFlow = this.visible;
             value = (Boolean)stateFlow.getValue();
             value.booleanValue();
         } while (!stateFlow.compareAndSet(value, false));
     }

}

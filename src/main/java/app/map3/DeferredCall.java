/*
 * Zero-argument callback bound to one MapViewModel whose action is chosen by an integer kind fixed
 * at construction, so a single class serves as two different callbacks.
 */
package app.map3;

import app.notify.CoroutineBuilders;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredCall implements Function0 {
    public final int $kind;
    public final MapViewModel owner;

    public DeferredCall(MapViewModel mapViewModel, int i) {
        $kind = i;
        this.owner = mapViewModel;
    }

    // Kind 0 launches the init action; any other kind reloads the data.
    public final Object invoke() {
        switch ($kind) {
            case 0:
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(owner), null, null, new MapPageInitAction(2, null), 3);
                return Unit.INSTANCE;
            default:
                owner.loadData();
                return Unit.INSTANCE;
        }
    }
}

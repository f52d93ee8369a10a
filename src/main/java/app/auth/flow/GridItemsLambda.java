/*
 * Stores the arguments of one of two calls and makes that call each time it is invoked with a
 * composer: kind 0 calls PhotoPickerUi.PhotoPickerScreen and kind 1 calls
 * ComposeUtils.CameraPreview. The fields uiState, effectState and onClick change type by kind, and
 * invoke casts them back to the types the matching constructor accepted.
 */
package app.auth.flow;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.media3.ItemsState;
import app.post.ui.ComposeUtils;
import J0.e_2;
import J0.q_2;

public final class GridItemsLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final Object effectState;
    public final int dirty;
    public final int dirty1;
    public final Object uiState;
    public final Object onClick;

    public GridItemsLambda(ItemsState uiState, List effectState, List onClick, int dirty, int dirty1, int changed) {
        this.kind = 0;
        this.uiState = uiState;
        this.effectState = effectState;
        this.onClick = onClick;
        this.dirty = dirty;
        this.dirty1 = dirty1;
        this.changed = changed;
    }

    /**
     * The parameter order differs from the call order: the Context lands in uiState, the V.e_2 in
     * effectState and the Function1 in onClick.
     */
    public GridItemsLambda(int dirty, int dirty1, int changed, V.e_2 effectState, Context uiState, Function1 onClick) {
        this.kind = 1;
        this.uiState = uiState;
        this.effectState = effectState;
        this.dirty = dirty;
        this.dirty1 = dirty1;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                q_2 composer = (q_2) obj;
                ((Number) obj2).intValue();
                // The incoming int is ignored; the stored changed value gets its lowest bit set
                // and is passed through e_2.I.
                PhotoPickerUi.PhotoPickerScreen((ItemsState) this.uiState, (List) this.effectState, (List) this.onClick, this.dirty, this.dirty1, composer, e_2.I(this.changed | 1));
                return Unit.INSTANCE;
            default:
                q_2 composer2 = (q_2) obj;
                ((Number) obj2).intValue();
                ComposeUtils.CameraPreview((Context) this.uiState, (V.e_2) this.effectState, this.dirty, this.dirty1, (Function1) this.onClick, composer2, e_2.I(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

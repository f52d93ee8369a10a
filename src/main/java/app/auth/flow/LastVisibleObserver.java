/*
 * Reacts to each emitted value in one of two ways picked by kind, with the meaning of the four
 * Object fields fixed by whoever creates it. Kind 0 takes a nullable grid item and hands a
 * LoadWithContextLambda to K_2.p on the stored scope when the last loaded image is visible. Any
 * other kind takes a Boolean and calls either a0_2.n or a0_2.j. Every emission returns Unit
 * without suspending.
 */
package app.auth.flow;

import android.content.Context;
import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;
import app.media3.ImagePickerState;
import app.media3.MediaPickerViewModel;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.CoroutineScope;
import Mk.K_2;
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import u0.a0_2;

public final class LastVisibleObserver implements FlowCollector {
    public final int kind;
    public final Object state;
    public final Object target;
    public final Object scope;
    public final Object extra;

    public LastVisibleObserver(Object state, Object target, Object scope, Object extra, int kind) {
        this.kind = kind;
        this.state = state;
        this.target = target;
        this.scope = scope;
        this.extra = extra;
    }

    @Override // Pk.j
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                LazyGridItemInfo itemInfo = (LazyGridItemInfo) obj;
                Object key = itemInfo != null ? itemInfo.getKey() : null;
                Integer index = itemInfo != null ? Integer.valueOf(itemInfo.getIndex()) : null;
                // A null item is still logged, as "null, null", at warning level before the check.
                Log.w("lastVisibleItem", key + ", " + index);
                // Load more once the last loaded image becomes visible
                if (itemInfo != null && itemInfo.getIndex() >= ((ImagePickerState) ((MutableState) this.state).getValue()).images.size() - 1 && !((MediaPickerViewModel) this.target).loading) {
                    // Example: with 20 images, index 19 triggers and index 18 does not; with no
                    // images the bound is -1, so any visible item triggers, while a set loading
                    // flag skips the call.
                    K_2.p((CoroutineScope) this.scope, null, null, new LoadWithContextLambda((MediaPickerViewModel) this.target, (Context) this.extra), 3);
                    break;
                }
                break;
            default:
                if (((Boolean) obj).booleanValue() && ((u0.e0_2) this.state).b()) {
                    a0_2.n((androidx.compose.ui.text.input.TextInputService) this.target, (u0.e0_2) this.state, ((y0.L) this.scope).j(), (androidx.compose.ui.text.input.ImeOptions) this.extra, ((y0.L) this.scope).b);
                    break;
                } else {
                    a0_2.j((u0.e0_2) this.state);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}

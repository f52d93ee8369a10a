package app.auth.flow;

import android.content.Context;
import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import J0.e0_2;
import app.media3.ImagePickerState;
import app.media3.MediaPickerViewModel;
import Pk.j;
import Rk.c_2;
import Mk.K_2;
import n0.i_2;
import n0.s_2;
import u0.a0_2;

public final class LastVisibleObserver implements j {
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
    public final Object g(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                i_2 itemInfo = (i_2) obj;
                Object key = itemInfo != null ? ((s_2) itemInfo).b : null;
                Integer index = itemInfo != null ? Integer.valueOf(((s_2) itemInfo).a) : null;
                Log.w("lastVisibleItem", key + ", " + index);
                // Load more once the last loaded image becomes visible
                if (itemInfo != null && ((s_2) itemInfo).a >= ((ImagePickerState) ((e0_2) this.state).getValue()).images.size() - 1 && !((MediaPickerViewModel) this.target).loading) {
                    K_2.p((c_2) this.scope, null, null, new LoadWithContextLambda((MediaPickerViewModel) this.target, (Context) this.extra, null), 3);
                    break;
                }
                break;
            default:
                if (((Boolean) obj).booleanValue() && ((u0.e0_2) this.state).b()) {
                    a0_2.n((J1.F_2) this.target, (u0.e0_2) this.state, ((y0.L) this.scope).j(), (J1.o_2) this.extra, ((y0.L) this.scope).b);
                    break;
                } else {
                    a0_2.j((u0.e0_2) this.state);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Gives scroll metrics and scroll-to-index for two kinds of state behind one Z_2 interface. Kind 0
 * casts state to y_2 and any other kind casts it to q0.d_2, so a mismatched kind fails with
 * ClassCastException. Where a value is packed into a long, the orientation decides which half is
 * read.
 */
package app.ui.lazy;

import i0.W0_2;
import i0.w0_2;

import J0.i0_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.math.MathKt;

import app.ui.lazy.y_2;

import o0.Z_2;
import o0.c0_2;

import q0.G_2;
import q0.M_2;

import s1.K_2;

import B1.b_2;

public final class ScrollItemInfo implements Z_2 {
    public final int kind;
    public final W0_2 state;
    public final boolean reverse;

    public ScrollItemInfo(W0_2 state, boolean reverse, int kind) {
        this.kind = kind;
        this.state = state;
        this.reverse = reverse;
    }

    @Override
    public final int a() {
        switch (kind) {
            case 0: {
                y_2 group = (y_2) state;
                long j;
                // The packed long keeps one value in its high 32 bits and one in its low 32 bits.
                // If it holds 1080 high and 2400 low, a vertical orientation returns 2400 and any
                // other returns 1080.
                if (group.g().n == w0_2.Vertical) {
                    K_2 q = group.g().q;
                    j = Aj.b_2.c(q.c(), q.b()) & 4294967295L;
                } else {
                    K_2 q = group.g().q;
                    j = Aj.b_2.c(q.c(), q.b()) >> 32;
                }
                return (int) j;
            }
            default: {
                G_2 pagerState = (q0.d_2) state;
                long j2 = pagerState.k().e == w0_2.Vertical ? pagerState.k().f() & 4294967295L : pagerState.k().f() >> 32;
                return (int) j2;
            }
        }
    }

    @Override
    public final float b() {
        switch (kind) {
            case 0: {
                y_2 group = (y_2) state;
                // Example: 3 and 40 give 3 * 500 + 40 = 1540, computed in int and then widened to
                // float.
                return group.d.b.d() * 500 + group.d.c.d();
            }
            default: {
                G_2 pagerState = (q0.d_2) state;
                long j = (long) pagerState.j() * pagerState.n();
                // j() * n() is formed as a long, and the c.j0 value times n() goes through
                // MathKt.c before it is added.
                return MathKt.c(((i0_2) pagerState.c.j0).d() * pagerState.n()) + j;
            }
        }
    }

    @Override
    public final int c() {
        switch (kind) {
            case 0: {
                // Example: a k of 100 and an o of 20 return -80.
                return -((y_2) state).g().k + ((y_2) state).g().o;
            }
            default: {
                G_2 pagerState = (q0.d_2) state;
                return -pagerState.k().f + pagerState.k().d;
            }
        }
    }

    @Override
    public final float d() {
        switch (kind) {
            case 0: {
                int d = ((y_2) state).d.b.d() * 500;
                int d2 = ((y_2) state).d.c.d();
                // Same sum as b(), plus 100 when state.d() is true, so 1540 becomes 1640.
                if (((y_2) state).d()) {
                    return (float) (d + d2) + 100;
                }
                return d + d2;
            }
            default: {
                q0.d_2 pagerState = (q0.d_2) state;
                return M_2.a(pagerState.k(), pagerState.l());
            }
        }
    }

    @Override
    public final b_2 e() {
        switch (kind) {
            case 0: {
                // reverse swaps the two arguments: (-1, 1) instead of (1, -1), and for the other
                // kind (l(), 1) instead of (1, l()).
                if (reverse) {
                    return new b_2(-1, 1);
                }
                return new b_2(1, -1);
            }
            default: {
                if (reverse) {
                    return new b_2(((q0.d_2) state).l(), 1);
                }
                return new b_2(1, ((q0.d_2) state).l());
            }
        }
    }

    @Override
    public final Object f(int i, c0_2 continuation) {
        switch (kind) {
            case 0: {
                Object result = y_2.i((y_2) state, i, continuation);
                // A COROUTINE_SUSPENDED result is passed up so that the caller suspends; any other
                // result completes with Unit.a.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.a;
            }
            default: {
                Object result = G_2.s((q0.d_2) state, i, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.a;
            }
        }
    }
}

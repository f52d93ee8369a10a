/*
 * Adapts the list state to t_2. It reads counts and positions from state.g() and widens the range
 * at both ends by prefetchCount, clamped to valid indices.
 */
package app.ui.lazy;

import java.util.Collection;
import java.util.List;

import app.ui.lazy.q_2;
import app.ui.lazy.y_2;

import u1.H_2;

import o0.t_2;

public final class ListInfoProvider implements t_2 {
    public final int prefetchCount;
    public final y_2 state;

    public ListInfoProvider(y_2 scrollState, int prefetchCount) {
        this.state = scrollState;
        this.prefetchCount = prefetchCount;
    }

    @Override // o0.t_2
    public final int a() {
        return this.state.g().m;
    }

    @Override // o0.t_2
    public final int b() {
        // Example: with 50 items, the picked entry at 47 and prefetchCount 5, the result is
        // min(49, 52) = 49.
        return Math.min(a() - 1, ((q_2) Bj.f_2.H0((List) this.state.g().j)).a + this.prefetchCount);
    }

    @Override // o0.t_2
    public final void c() {
        H_2 view = this.state.k;
        if (view != null) {
            view.k();
        }
    }

    @Override // o0.t_2
    public final boolean d() {
        return !((Collection) this.state.g().j).isEmpty();
    }

    @Override // o0.t_2
    public final int e() {
        // Example: a state.d.b.d() of 3 with prefetchCount 5 gives max(0, -2) = 0.
        return Math.max(0, this.state.d.b.d() - this.prefetchCount);
    }
}

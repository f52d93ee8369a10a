/*
 * Layout modifier that scales two optional state values by a factor and measures its child at
 * those sizes: minFraction drives width and maxFraction drives height. An axis is unset when its
 * state is null or its value's int is Integer.MAX_VALUE, and an unset axis follows the incoming
 * constraints. The intrinsic-size methods only hand off to ra.a_2 helpers.
 */
package app.ui.lazy;

import J0.g1_2;

import s1.I_2;
import s1.K_2;
import s1.L;
import s1.S_2;

import u1.T_2;
import u1.z_2;

public final class FractionalSizeModifier extends V0.n_2 implements z_2 {
    public float scale;

    public g1_2 minFraction;
    public g1_2 maxFraction;

    @Override // u1.z_2
    public final int a(T_2 minIntrinsicHeight, I_2 measurable, int w) {
        return ra.a_2.f(this, minIntrinsicHeight, measurable, w);
    }

    @Override // u1.z_2
    public final K_2 c(L measure, I_2 measurable, long constraints) {
        g1_2 stateValue = this.minFraction;
        // Example: a value of 120 with scale 1.5 gives width 180. A product too large for int
        // rounds to Integer.MAX_VALUE and is then treated as unset.
        int width = stateValue != null && ((Number) stateValue.getValue()).intValue() != Integer.MAX_VALUE ? Math.round(((Number) stateValue.getValue()).floatValue() * this.scale) : Integer.MAX_VALUE;
        g1_2 stateValue2 = this.maxFraction;
        int height = stateValue2 != null && ((Number) stateValue2.getValue()).intValue() != Integer.MAX_VALUE ? Math.round(((Number) stateValue2.getValue()).floatValue() * this.scale) : Integer.MAX_VALUE;
        // A set size fills both the lower and the upper slot of its axis, which pins the child to
        // that one size.
        int minWidth = width != Integer.MAX_VALUE ? width : Q1.a_2.j(constraints);
        int minHeight = height != Integer.MAX_VALUE ? height : Q1.a_2.i(constraints);
        // an unset fraction keeps the incoming bounds on that axis
        S_2 r = measurable.r(N4.e_2.d(minWidth, width == Integer.MAX_VALUE ? Q1.a_2.h(constraints) : width, minHeight,
                height == Integer.MAX_VALUE ? Q1.a_2.g(constraints) : height));
        return measure.a0(r.X, r.Y, Bj.g_2.X, new U1.q_2(r, 11));
    }

    @Override // u1.z_2
    public final int f(T_2 minIntrinsicWidth, I_2 measurable, int h) {
        return ra.a_2.l(this, minIntrinsicWidth, measurable, h);
    }

    @Override // u1.z_2
    public final int g(T_2 maxIntrinsicWidth, I_2 measurable, int h) {
        return ra.a_2.c(this, maxIntrinsicWidth, measurable, h);
    }

    @Override // u1.z_2
    public final int i(T_2 maxIntrinsicWidth, I_2 measurable, int h) {
        return ra.a_2.i(this, maxIntrinsicWidth, measurable, h);
    }
}

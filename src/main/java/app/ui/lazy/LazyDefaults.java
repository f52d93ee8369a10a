/*
 * Shared defaults: a vertical style object built once when the class loads, and a helper that
 * remembers an A_2(0, 0, 0) factory in the composition and passes it to Al.a_2.d0 to get the
 * state.
 */
package app.ui.lazy;

import i0.w0_2;

import J0.Composer;

import app.ui.lazy.A_2;
import app.ui.lazy.p_2;
import app.ui.lazy.y_2;
import app.ui.lazy.z_2;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

public abstract class LazyDefaults {

    public static final p_2 defaultStyle;
    public static final float defaultSpacing = 1;

    static {
        long constraints = N4.e_2.e(0, 0, 15);
        z_2 emptyItem = new z_2(0);
        EmptyList emptyList = EmptyList.X;
        w0_2 orientation = w0_2.Vertical;
        defaultStyle = new p_2(null, 0, false, 0.0f, emptyItem, 0.0f, false, Mk.H_2.a(EmptyCoroutineContext.X), S.e_2.c(), constraints, emptyList, 0, 0, 0, orientation, 0, 0);
    }

    public static final y_2 rememberLazyState(Composer composer) {
        // The non-short-circuit | makes both composer.e(0) calls run every time. A new A_2 is
        // created only when either call reports a change or the remembered slot holds the J0.m_2.a
        // marker.
        boolean changed = composer.e(0) | composer.e(0);
        Object remembered = composer.H();
        if (changed || remembered == J0.m_2.a) {
            remembered = new A_2(0, 0, 0);
            composer.b0(remembered);
        }
        return (y_2) Al.a_2.d0(new Object[0], y_2.x, null, (Function0) remembered, composer, 0, 4);
    }
}

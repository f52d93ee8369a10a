/*
 * Runs one of many behaviours chosen by the integer `kind`, all behind a single one-argument
 * function object, with `target` holding the captured value each branch works on. Several branches
 * act as completion callbacks whose argument is a nullable Throwable: they cancel signals, close
 * resources or settle futures. Others copy stored values into a drawing scope, format an object
 * for printing, clamp colour components or run lazy setup under a lock.
 */
package app.ui.lambda

import B1.t_2
import D.u_2
import D2.Q_2
import D2.S_2
import D2.X
import J0.D_2
import J0.E_2
import J0.V0_2
import J0.e0_2
import J0.g1_2
import J0.v_2
import Mk.i0_2
import T0.A_2
import T0.s_2
import Yf.m0_2
import android.os.CancellationSignal
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import c0.I_2
import c0.T_2
import c1.O_2
import c1.V_2
import c1.w_2
import com.facebook.react.bridge.ReadableArray
import fj.r_2
import java.io.Closeable
import java.util.concurrent.CancellationException
import jl.N_2
import kotlin.jvm.internal.Lambda
import o0.a0_2
import u1.H_2
import u1.J_2

/**
 * One-argument function whose behaviour is selected by [kind]; [target] is the captured
 * value each branch works on.
 */
class SwitchLambda(
    val target: Any?,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Each branch casts `p1` and `target` to the types it needs, so a kind paired with the wrong
     * objects fails with ClassCastException; side-effect branches return Unit, and the rest return
     * a computed value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // A null Throwable means normal completion and leaves the signal alone; only a failure
            // cancels it.
            if (p1 as Throwable? != null) {
                (target as CancellationSignal).cancel()
            }
            Unit
        }
        1 -> {
            t_2.e(p1 as B1.j, (target as B1.g_2).a)
            Unit
        }
        2 -> {
            (p1 as MutableList<Any?>).add((target as a0_2).invoke() as Float)
            true
        }
        3 -> {
            // An error is wrapped in S_2 and passed to `owner.g`, but the close below runs whether
            // or not there was an error, provided `owner.i.b()` holds.
            val error = p1 as Throwable?
            val owner = target as Q_2
            if (error != null) {
                owner.g.w(S_2(error))
            }
            if (owner.i.b()) {
                (owner.i.value as F2.h_2).close()
            }
            Unit
        }
        4 -> {
            // There are three outcomes: null requires the future to be done already, or `require`
            // throws IllegalArgumentException; a CancellationException cancels it with
            // interruption; any other error passes on its cause, or the error itself when the
            // cause is null.
            val error = p1 as Throwable?
            val futureHolder = target as E4.l_2
            if (error == null) {
                require(futureHolder.X.isDone)
            } else if (error is CancellationException) {
                futureHolder.X.cancel(true)
            } else {
                val future = futureHolder.X
                future.j(error.cause ?: error)
            }
            Unit
        }
        5 -> {
            (target as P4.j).cancel(false)
            Unit
        }
        6 -> {
            val request = p1 as I1.p_2
            // The copy keeps fields b through e and sets the first to null, and this branch
            // returns `X` of the result of `a`.
            val copy = I1.p_2(null, request.b, request.c, request.d, request.e)
            (target as I1.e_2).a(copy).X
        }
        7 -> {
            E_2.Y.removeFrameCallback(target as D_2)
            Unit
        }
        8 -> {
            (target as v_2).c(p1)
            Unit
        }
        9 -> {
            // Only T0.E_2 arguments get `c(4)` before being handed to `d`.
            if (p1 is T0.E_2) {
                p1.c(4)
            }
            (target as I_2).d(p1)
            Unit
        }
        10 -> {
            val state = p1 as e0_2<*>
            require(state is s_2<*>)
            var saved: Any? = null
            // A null state value skips the `Y` call, so null is stored together with the state's
            // policy.
            if (state.value != null) {
                val value = state.value!!
                saved = ((target as N4.q_2).Y as Function1<Any?, Any?>).invoke(value)
            }
            val policy = state.a() as V0_2<Any?>
            J0.e_2.y(saved, policy)
        }
        11 -> {
            val validator = (target as S0.i_2).c
            // With no validator, every input is accepted.
            if (validator != null) validator.a(p1) else true
        }
        12 -> {
            val holder = target as A_2
            // Under the lock on `holder.f`, the controller is created and registered through `f.i`
            // only once, and later calls reuse `controllerPool.c`; `h` and `b` must be non-null,
            // or `!!` throws.
            synchronized(holder.f) {
                val controllerPool = holder.h!!
                val password = controllerPool.b!!
                val user = controllerPool.d
                var controller = controllerPool.c
                if (controller == null) {
                    controller = c0.B_2()
                    controllerPool.c = controller
                    controllerPool.f.i(password, controller)
                }
                controllerPool.c(p1, user, password, controller)
            }
            Unit
        }
        13 -> {
            (target as H_2).W(p1 as Q1.b_2)
            Unit
        }
        14 -> (target as u_2).j
        // The index is truncated toward zero, so 2.7 reads element 2.
        15 -> (target as ReadableArray).getDouble((p1 as Number).toInt())
        16 -> {
            val searchView = p1 as Yf.c_2
            val config = target as m0_2
            // Only the first call stores the search view, and later calls keep it; the focus steps
            // need `autoFocus`, a header and its `t0` view.
            if (config.M0 == null) {
                val holder = N4.k_2(16, false)
                holder.Y = searchView
                config.M0 = holder
            }
            config.B()
            if (config.autoFocus) {
                val header = m0_2.v(config)
                if (header != null) {
                    val view = header.t0
                    if (view != null) {
                        view.setIconified(false)
                        view.requestFocusFromTouch()
                    }
                }
            }
            Unit
        }
        17 -> {
            val receiver = p1 as J_2
            (target as X).invoke(receiver)
            receiver.a()
            Unit
        }
        18 -> {
            val scope = p1 as c1.Q_2
            val element = target as ShadowGraphicsLayerElement
            // The current value is scaled by the element's factor, so 2 × 1.5 sets 3.
            scope.i(scope.b() * element.X)
            scope.j(element.Y)
            scope.d(element.Z)
            scope.c(element.j0)
            scope.k(element.k0)
            Unit
        }
        19 -> {
            val pluginScope = p1 as Zi.c_2
            val attributes = pluginScope.o0.a(r_2.a, Zi.d_2.X) as pj.f_2
            val configs = pluginScope.q0.b
            val plugin = target as fj.q_2
            // A plugin with no config under its key makes `!!` throw before anything is installed;
            // the instance is installed into the scope before being stored in the attributes.
            val config = configs[plugin.key]!!
            val instance = plugin.a(config as Function1<Any?, Unit>)
            plugin.b(instance, pluginScope)
            attributes.e(plugin.key, instance)
            Unit
        }
        20 -> {
            (target as dj.h_2).close()
            Unit
        }
        21 -> {
            for (listener in (target as al.p_2).c as ArrayList<al.o_2>) {
                // Every listener gets the same argument together with its own `b`.
                listener.a.g(p1, listener.b)
            }
            Unit
        }
        // Returns "(this)" when the argument is the target itself, and the argument's toString
        // otherwise.
        22 -> if (p1 === (target as c0.M_2)) "(this)" else p1.toString()
        23 -> if (p1 === (target as T_2)) "(this)" else p1.toString()
        24 -> {
            val scope = p1 as c1.Q_2
            val layer = target as V_2
            scope.f(layer.t0)
            scope.g(layer.u0)
            scope.a(layer.v0)
            scope.n(layer.w0)
            scope.o(layer.x0)
            scope.i(layer.y0)
            // These fields are written, and a bit is OR-ed into `X`, only when the value differs;
            // changing `p0` and `s0` from X = 0 gives 0x900, while the other values go through
            // setters.
            if (scope.p0 != layer.z0) {
                scope.X = scope.X or 0x100
                scope.p0 = layer.z0
            }
            if (scope.q0 != layer.A0) {
                scope.X = scope.X or 0x200
                scope.q0 = layer.A0
            }
            scope.e(layer.B0)
            if (scope.s0 != layer.C0) {
                scope.X = scope.X or 0x800
                scope.s0 = layer.C0
            }
            scope.m(layer.D0)
            scope.j(layer.E0)
            scope.d(layer.F0)
            if (null != null) {
                scope.X = scope.X or 0x20000
            }
            scope.c(layer.G0)
            scope.k(layer.H0)
            if (!O_2.r(scope.w0, layer.I0)) {
                scope.X = scope.X or 0x8000
                scope.w0 = layer.I0
            }
            Unit
        }
        25 -> {
            val dispatcher = (target as dj.h_2).j0.value as Mk.A_2
            try {
                // i0_2 is checked before Closeable, and any exception thrown by close is
                // discarded.
                if (dispatcher is i0_2) {
                    dispatcher.close()
                } else if (dispatcher is Closeable) {
                    dispatcher.close()
                }
            } catch (e: Throwable) {
                // Closing is best effort; failures are ignored.
            }
            Unit
        }
        26 -> {
            (target as N_2?)?.close()
            Unit
        }
        27 -> {
            (target as nl.h_2).cancel()
            Unit
        }
        28 -> {
            val state = (target as e0.o_2).d.b(p1) as g1_2<*>?
            val packed = if (state != null) (state.value as Q1.j).a else 0L
            Q1.j(packed)
        }
        else -> {
            val col = p1 as f0.r_2
            // Each component is clamped before conversion; for example a second value of 0.8
            // becomes 0.5, and an alpha of -0.2 becomes 0.
            val pp = col.b.coerceIn(0.0f, 1.0f)
            val pa = col.c.coerceIn(-0.5f, 0.5f)
            val lerp = col.d.coerceIn(-0.5f, 0.5f)
            val alpha = col.a.coerceIn(0.0f, 1.0f)
            // Builds the colour with O_2.b in the d1.d_2.t space, then passes it and the target to
            // w_2.a and wraps the result in w_2.
            w_2(w_2.a(O_2.b(pp, pa, lerp, alpha, d1.d_2.t), target as d1.c_2))
        }
    }
}

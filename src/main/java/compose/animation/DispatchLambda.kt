/*
 * Packs several unrelated callbacks into one two-argument function object, and tag picks the
 * branch on each call. The three fields hold that branch's inputs and are cast to the branch's
 * types each time. Tags 0, 1, 3 and any tag outside 0 to 5 drive a composer behind a shared skip
 * check. Tag 2 builds a v_2 task and passes it to K_2.p. Tag 4 splits a width into grid cell sizes
 * and positions, and tag 5 reports permission results to a React Native promise. The second
 * constructor always selects tag 4.
 */
package compose.animation

import D2.X
import F0.H0_2
import J0.e0_2
import J0.q0_2
import Mk.G_2
import Mk.K_2
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import com.google.android.gms.internal.measurement.v1_2
import app.lambdas.h0_2
import animation.v_2
import kotlin.jvm.internal.Lambda
import l0.T_2
import s1.J_2
import v1.Q_2
import v1.Z_2

class DispatchLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val tag: Int
    @JvmField
    val banOnInitialLoad: Any?
    @JvmField
    val callback: Any?
    @JvmField
    val flags: Any?

    constructor(banOnInitialLoad: Any?, callback: Any?, flags: Any?, tag: Int) : super(2) {
        this.tag = tag
        this.banOnInitialLoad = banOnInitialLoad
        this.callback = callback
        this.flags = flags
    }

    constructor(callback: T_2, banOnInitialLoad: n0.a_2, flags: l0.f_2) : super(2) {
        this.tag = 4
        this.callback = callback
        this.banOnInitialLoad = banOnInitialLoad
        this.flags = flags
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (tag) {
            0 -> {
                val composer0 = composer as J0.q_2
                // When the low two bits of changed equal 2 and y() returns true, only L() runs and
                // nothing is emitted; branches 1, 3 and the default use the same check.
                if (((3 and (changed as Number).toInt()) == 2) && composer0.y()) {
                    composer0.L()
                } else {
                    val modifier = androidx.compose.ui.layout.a_2.c(V0.l_2.X, "Container")
                    val state = banOnInitialLoad as e0_2
                    // The getter reads state's value through StatePropertyAccessor tag 0 on each
                    // call and is paired with padding inside the draw modifier.
                    val valueGetter = StatePropertyAccessor(0, 0, e0_2::class.java, state, "value", "getValue()Ljava/lang/Object;")
                    H0_2.a_3
                    val padding = callback as T_2
                    val drawModifier = androidx.compose.ui.draw.a_2.c(modifier, X(1, valueGetter, padding))
                    val measurePolicy: J_2 = l0.p_2.e(V0.b_2.a, true)
                    val compositeKeyHash = composer0.P
                    val localMap: q0_2 = composer0.n()
                    val materialized = V0.a_2.d(composer0, drawModifier)
                    val factory = u1.j.b
                    composer0.V()
                    // O picks between m(factory) and e0(); after that, the D calls set the measure
                    // policy and then the local map through the u1.j setters.
                    if (composer0.O) {
                        composer0.m(factory)
                    } else {
                        composer0.e0()
                    }
                    J0.e_2.D(composer0, measurePolicy, u1.j.e)
                    J0.e_2.D(composer0, localMap, u1.j.d)
                    val setCompositeKeyHash = u1.j.f
                    // The key hash is written only when O is set or H() no longer matches the hash
                    // read at the start of this branch.
                    if (composer0.O || composer0.H() != compositeKeyHash) {
                        v1_2.x(compositeKeyHash, composer0, compositeKeyHash, setCompositeKeyHash)
                    }
                    // After the materialized modifier is set, flags is invoked as the content
                    // lambda with the same composer and 0, and then q(true) is called.
                    J0.e_2.D(composer0, materialized, u1.j.c)
                    (flags as Function2<Any?, Any?, Any?>).invoke(composer0, 0)
                    composer0.q(true)
                }
                return Unit
            }
            1 -> {
                val composer1 = composer as J0.q_2
                if (((3 and (changed as Number).toInt()) == 2) && composer1.y()) {
                    composer1.L()
                } else {
                    // The whole of flags is copied, so every element reaches c as an extra
                    // argument.
                    val args = java.util.Arrays.copyOf(flags as Array<Any?>, (flags as Array<Any?>).size)
                    P1.a_2.c(
                        banOnInitialLoad as String,
                        callback as String,
                        composer1,
                        *args
                    )
                }
                return Unit
            }
            2 -> {
                val floatValue = (composer as Number).toFloat()
                (changed as Number).toFloat()
                // Here the first argument is a number. Its float value goes into a v_2 task
                // together with callback and flags, and K_2.p receives the task with
                // banOnInitialLoad as its G_2.
                val target = flags as e4.k_2
                val helperState = callback as h0_2
                val task = v_2(floatValue, helperState, target, null)
                // Launched with the default context and start
                K_2.p(banOnInitialLoad as G_2, null, null, task, 3)
                return Unit
            }
            3 -> {
                val composer3 = composer as J0.q_2
                if ((((changed as Number).toInt() and 3) == 2) && composer3.y()) {
                    composer3.L()
                } else {
                    val holder = flags as Q_2
                    val state = banOnInitialLoad as h0.c_2
                    val lambda = R0.h_2.b(1156688164, M1.b_2(2, holder, state), composer3)
                    h0.p_2.a(state, callback as V0.o_2, lambda, composer3, 384)
                }
                return Unit
            }
            4 -> {
                val density = composer as Q1.b_2
                val constraints = (changed as Q1.a_2).a
                // An h(constraints) of Int.MAX_VALUE is rejected with the width message before any
                // padding is subtracted.
                if (Q1.a_2.h(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                // Direction is fixed to Ltr, so start and end padding are always resolved for
                // left-to-right.
                val layoutDirection = Q1.k_2.Ltr
                val padding = callback as T_2
                val startPadding = androidx.compose.foundation.layout.a_2.f(padding, layoutDirection)
                val horizontalPadding =
                    androidx.compose.foundation.layout.a_2.e(padding, layoutDirection) + startPadding
                val maxWidth = Q1.a_2.h(constraints) - density.Z(horizontalPadding)
                val verticalArrangement = flags as l0.f_2
                val roundToPx = density.Z(verticalArrangement.a())
                val crossAxisCellsValue = (banOnInitialLoad as n0.a_2).a
                // Split the width evenly; the first cells take one extra pixel each for the remainder
                val size = maxWidth - (crossAxisCellsValue - 1) * roundToPx
                val cellSize = size / crossAxisCellsValue
                val remainder = size % crossAxisCellsValue
                // Example: maxWidth 100, spacing 4 and 3 cells give size 100 - 2*4 = 92, cellSize
                // 30 and remainder 2, so the sizes are [31, 31, 30].
                val arrayList = ArrayList<Int>(crossAxisCellsValue)
                var index = 0
                while (index < crossAxisCellsValue) {
                    arrayList.add((if (index < remainder) 1 else 0) + cellSize)
                    index++
                }
                val sizes = Bj.f_2.b1(arrayList)
                // positions starts as zeros with one slot per cell and is passed to
                // verticalArrangement.b with maxWidth and sizes; n0.v_2 then pairs sizes with it.
                val positions = IntArray(sizes.size)
                verticalArrangement.b(
                    density,
                    maxWidth,
                    sizes,
                    layoutDirection,
                    positions
                )
                return n0.v_2(sizes, positions)
            }
            5 -> {
                val activity: Activity = composer as FragmentActivity
                val map = changed as Map<String, Any?>
                val requested = banOnInitialLoad as ArrayList<*>
                val result: WritableMap = flags as WritableNativeMap
                // Each permission is reported as granted, denied or blocked
                for (next in requested) {
                    // Only a map value equal to true counts as granted. A missing key or false
                    // falls through to the rationale check, where true gives denied and false
                    // gives blocked. The filled map resolves callback once, after the loop.
                    val permission = next as String
                    result.putString(
                        permission,
                        if (map[permission] == true) "granted"
                        else if (activity.shouldShowRequestPermissionRationale(permission)) "denied"
                        else "blocked"
                    )
                }
                (callback as Promise).resolve(result)
                return Unit
            }
            else -> {
                val composer6 = composer as J0.q_2
                if (((3 and (changed as Number).toInt()) == 2) && composer6.y()) {
                    composer6.L()
                } else {
                    // Any tag outside 0 to 5 lands here. banOnInitialLoad, callback and flags go
                    // to v1.h0_2.a as v1.s_2, Z_2 and R0.c_2, with 0 as the last argument.
                    val owner = banOnInitialLoad as v1.s_2
                    val lambda = flags as R0.c_2
                    v1.h0_2.a(
                        owner,
                        callback as Z_2,
                        lambda,
                        composer6,
                        0
                    )
                }
                return Unit
            }
        }
    }
}

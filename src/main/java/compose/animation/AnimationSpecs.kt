/*
 * Builds three fixed specs and provides a suspend extension that moves an f0.e_2 toward
 * targetSize, choosing a spec from the interaction being entered or left. When a listed
 * interaction type matches, targetSize goes to f0.e_2.c with that spec. Otherwise it goes to the
 * receiver's f with no spec. The spec fields are set once in init, and the two slower specs share
 * one easing curve.
 */
package compose.animation

import app.lambdas.B_2
import app.lambdas.I0_2
import app.lambdas.w_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object AnimationSpecs {
    @JvmField
    val fastSpec: I0_2

    @JvmField
    val slowSpec: I0_2

    @JvmField
    val fadeSpec: I0_2

    init {
        // One easing curve shared by the two slower specs
        val easing = w_2(0.4f, 0.0f, 0.6f, 1.0f)
        fastSpec = I0_2(120, B_2.a, 2)
        slowSpec = I0_2(150, easing, 2)
        fadeSpec = I0_2(120, easing, 2)
    }

    @JvmStatic
    suspend fun f0.e_2.animateToState(
        targetSize: Float,
        contentAnimation: k0.i_2?,
        contentTransform: k0.i_2?,
    ) {
        val animatable: f0.e_2 = this
        // The interaction being entered decides the spec; otherwise the one being left does
        var data: I0_2? = null
        // A non-null contentTransform of any other type leaves data null, and contentAnimation is
        // then never consulted. For example, a null transform with a k0.g_2 animation gives
        // fadeSpec.
        if (contentTransform != null) {
            if (contentTransform is k0.l_2 || contentTransform is k0.b_2 || contentTransform is k0.g_2 || contentTransform is k0.d_2) {
                data = fastSpec
            }
        } else if (contentAnimation != null) {
            if (contentAnimation is k0.l_2 || contentAnimation is k0.b_2) {
                data = slowSpec
            } else if (contentAnimation is k0.g_2) {
                data = fadeSpec
            } else if (contentAnimation is k0.d_2) {
                data = slowSpec
            }
        }
        if (data != null) {
            val spec: I0_2 = data
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                f0.e_2.c(animatable, Q1.e_2(targetSize), spec, null, null, continuation, 12)
            }
            return
        }
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            animatable.f(Q1.e_2(targetSize), continuation)
        }
    }
}

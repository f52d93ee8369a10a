/*
 * Starts s0_2.f from b_2(0L) toward b_2(targetValue), passing a callback that shares scope and a
 * LongRef. For each l_2 it receives, the callback passes g3.f_2.B the b_2.j of the e holder's
 * value and the ref's value. The ref starts at 0, the same as the start value.
 */
package animation2

import b1.b_2
import app.lambdas.K0_2
import app.lambdas.i0_2
import app.lambdas.l_2
import app.lambdas.n_2
import app.lambdas.s0_2
import kotlin.jvm.internal.Ref

suspend fun AnimationRunCoroutine(
    scope: il.f_2,
    targetValue: Long,
    animationSpec: i0_2
) {
    val targetSpec = animationSpec

    val ref = Ref.LongRef()
    ref.element = 0L

    val animationState = n_2(K0_2.f, b_2(0L), null, 60)
    val target = b_2(targetValue)

    val onFrame = LayoutAnimationFrameObserverLambda(scope, ref)
    s0_2.f(animationState, target, targetSpec, false, onFrame)
}

class LayoutAnimationFrameObserverLambda(
    val scope: il.f_2,
    val ref: Ref.LongRef
) :
    (l_2) -> Unit {

    override fun invoke(animation: l_2) {
        val offsetHolder = animation.e
        val current = ((offsetHolder.value) as b_2).a
        val delta = b_2.j(
            current,
            ref.element
        )

        // 13 is the default-argument mask of this call
        g3.f_2.B(
            scope,
            0.0f,
            delta,
            0L,
            13
        )
        // This is stored after the B call, so the next invocation is compared with this value
        // rather than with the start.
        ref.element = ((offsetHolder.value) as b_2).a
    }

}

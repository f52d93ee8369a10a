/*
 * Starts s0_2.d from engine.offset with an initial p_2 built from initialValue, and with spec
 * wrapped first by z_2 and then by y_2. An AnimationFrameLambda receives engine, scope, the
 * nullable onFrame, initialValue and a LongRef seeded with that same offset.
 */
package animation2

import b1.b_2
import app.runtime.z_2
import app.lambdas.K0_2
import app.lambdas.n_2
import app.lambdas.p_2
import app.lambdas.s0_2
import app.lambdas.y_2
import kotlin.jvm.internal.Ref

suspend fun AnimationStartCoroutine(
    scope: il.f_2,
    engine: UiState,
    initialValue: Long,
    spec: Q1.b_2,
    onFrame: FrameListener?
) {
    val ref = Ref.LongRef()
    ref.element = engine.offset

    val converter = K0_2.f
    val startOffset = b_2(ref.element)
    val velocity = initialValue
    // Both p_2 components are taken from initialValue, which the frame lambda also receives
    // unchanged.
    val width = Q1.o_2.b(velocity)
    val height = Q1.o_2.c(velocity)
    val initialVelocity = p_2(width, height)
    val animationState = n_2(converter, startOffset, initialVelocity, 56)


    val floatDecay = z_2(spec)
    val decaySpec = y_2(floatDecay)
    val frameVelocity = initialValue

    val frameBlock = AnimationFrameLambda(engine, ref, scope, onFrame, frameVelocity)
    s0_2.d(animationState, decaySpec, false, frameBlock)

}

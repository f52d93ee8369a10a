/*
 * Maps Compose animation and runtime calls onto the names and argument orders the app's callers
 * use, through typealiases and thin static forwarders. Forwarders with a trailing defaults int
 * ignore it, so every omitted argument takes the library default. DecaySpec connects the two
 * sides: the library calls its FloatDecayAnimationSpec methods, and each one hands its arguments
 * on to one of four zoom-named methods that an implementation supplies.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package app.lambdas
// Library API (Compose animation core, Compose runtime) under the names the app's files use.

import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.IntOffset
import androidx.compose.animation.core.durationScale
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.animateDecay

/**
 * The function of the same name below lets callers use Animatable2 both as a type and as a
 * constructor-style call with the extra defaults argument.
 */
typealias Animatable2<T, V> = androidx.compose.animation.core.Animatable<T, V>
typealias SpringSpec = androidx.compose.animation.core.SpringSpec<Float>
typealias SpringFloatSpec = androidx.compose.animation.core.FloatSpringSpec
typealias FloatSpec = androidx.compose.animation.core.FloatAnimationSpec
/**
 * A ComposableBlock function below shares this name; it builds the lambda outside any composition,
 * whereas ComposableBlocks.remember stores it in the current one.
 */
typealias ComposableBlock = androidx.compose.runtime.internal.ComposableLambda

/** Animatable(initialValue, typeConverter, visibilityThreshold) with the label defaulted (mask 8). */
fun <T, V : AnimationVector> Animatable2(initialValue: T, typeConverter: TwoWayConverter<T, V>, visibilityThreshold: T?, defaults: Int): androidx.compose.animation.core.Animatable<T, V> =
    androidx.compose.animation.core.Animatable(initialValue, typeConverter, visibilityThreshold)

/** ComposableLambdaImpl(key, tracked, block), arguments in the order the callers give them. */
fun ComposableBlock(block: Any, tracked: Boolean, key: Int): androidx.compose.runtime.internal.ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

/**
 * The defaults int is ignored, so damping stays the library default of 1 (no bounce); spring(400f,
 * 0.01f, 0) settles without overshoot and stops within 0.01 of the target.
 */
object AnimationSpecs {
    /** spring(stiffness = ..., visibilityThreshold = ...) with dampingRatio defaulted (R8 dropped it). */
    @JvmStatic
    fun spring(stiffness: Float, visibilityThreshold: Float?, defaults: Int): androidx.compose.animation.core.SpringSpec<Float> =
        spring(stiffness = stiffness, visibilityThreshold = visibilityThreshold)
}

object AnimationRunner {
    /**
     * The IntOffset twin of AnimationSpecs.spring: the threshold is an offset in pixels, and
     * defaults is likewise ignored.
     */
    @JvmStatic
    fun spring(stiffness: Float, visibilityThreshold: IntOffset?, defaults: Int): androidx.compose.animation.core.SpringSpec<IntOffset> =
        spring(stiffness = stiffness, visibilityThreshold = visibilityThreshold)

    /**
     * Only the duration is set; delay stays 0 and easing FastOutSlowInEasing, so tween(300) runs
     * 300 ms starting on the first frame.
     */
    @JvmStatic
    fun tween(durationMillis: Int): TweenSpec<Float> = androidx.compose.animation.core.tween(durationMillis = durationMillis)
}

object ComposableBlocks {
    /**
     * The key should stay the same for a call site: composableLambda remembers the instance under
     * it, so recompositions reuse one lambda and update its block.
     */
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): androidx.compose.runtime.internal.ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
}

typealias s_2 = androidx.compose.animation.core.AnimationVector
typealias t_2 = androidx.compose.animation.core.Animations
typealias O0_2 = androidx.compose.animation.core.VectorizedFloatAnimationSpec<androidx.compose.animation.core.AnimationVector>
typealias N0_2 = androidx.compose.animation.core.VectorizedFiniteAnimationSpec<androidx.compose.animation.core.AnimationVector>

/**
 * Each member takes the receiver as its first argument, so an animation-core extension can be
 * called as a plain static function.
 */
object s0_2 {
    /** CoroutineContext.durationScale (MotionDurationScale factor, internal to animation-core). */
    @JvmStatic
    fun h(context: kotlin.coroutines.CoroutineContext): Float = context.durationScale

    /** AnimationState.animateTo(targetValue, animationSpec, sequentialAnimation, block). */
    @JvmStatic
    suspend fun <T, V : AnimationVector> f(
        state: androidx.compose.animation.core.AnimationState<T, V>,
        targetValue: T,
        animationSpec: androidx.compose.animation.core.AnimationSpec<T>,
        sequentialAnimation: Boolean,
        block: (androidx.compose.animation.core.AnimationScope<T, V>) -> Unit,
    ) = state.animateTo(targetValue, animationSpec, sequentialAnimation, block)

    /** AnimationState.animateDecay(animationSpec, sequentialAnimation, block). */
    @JvmStatic
    suspend fun <T, V : AnimationVector> d(
        state: androidx.compose.animation.core.AnimationState<T, V>,
        animationSpec: androidx.compose.animation.core.DecayAnimationSpec<T>,
        sequentialAnimation: Boolean,
        block: (androidx.compose.animation.core.AnimationScope<T, V>) -> Unit,
    ) = state.animateDecay(animationSpec, sequentialAnimation, block)
}

typealias N_2 = androidx.compose.animation.core.InfiniteTransition
typealias J_2 = androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>
typealias B0 = androidx.compose.animation.core.Transition<*>
typealias y0_2 = androidx.compose.animation.core.Transition<*>.TransitionAnimationState<*, *>
typealias v0_2 = androidx.compose.animation.core.Transition<*>.DeferredAnimation<*, *>

/** A deferred animation's data as the release callbacks read it: [X] is its running animation. */
class u0_2(@JvmField val X: Transition<*>.TransitionAnimationState<*, *>)

/**
 * Compose's float decay spec as app/runtime/TypedHolder kind 1 (the spline fling decay) names it:
 * target value, velocity at a time, duration and value at a time, handed on to the library's
 * FloatDecayAnimationSpec (its velocity threshold is 0, as SplineBasedFloatDecayAnimationSpec's).
 */
interface DecaySpec : androidx.compose.animation.core.FloatDecayAnimationSpec {
    // Called as getTargetValue: zoom is the decay's start value and offset its start velocity; the
    // result is where the decay settles.
    fun zoomToOffset(zoom: Float, offset: Float): Float
    // Called as getVelocityFromNanos: maxDuration is the play time in nanoseconds and touchSlop
    // the start velocity; the start value is dropped, so the result depends on those two alone.
    fun durationToZoom(maxDuration: Long, touchSlop: Float): Float
    // Called as getDurationNanos with only the start velocity; the library reads the result as
    // nanoseconds, so 500_000_000 means a half-second decay.
    fun zoomToDuration(zoom: Float): Long
    // Called as getValueFromNanos: start value, start velocity, then play time in nanoseconds;
    // returns the position reached at that time.
    fun zoomAtTime(zoom: Float, pixelDelta: Float, deltaNanos: Long): Float
    override val absVelocityThreshold: Float get() = 0f
    override fun getTargetValue(initialValue: Float, initialVelocity: Float) = zoomToOffset(initialValue, initialVelocity)
    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: Float, initialVelocity: Float) = durationToZoom(playTimeNanos, initialVelocity)
    override fun getDurationNanos(initialValue: Float, initialVelocity: Float) = zoomToDuration(initialVelocity)
    override fun getValueFromNanos(playTimeNanos: Long, initialValue: Float, initialVelocity: Float) = zoomAtTime(initialValue, initialVelocity, playTimeNanos)
}

/** Color.VectorConverter(colorSpace): the converter a colour Animatable runs on ([toVector] only marks the kind). */
@Suppress("UNCHECKED_CAST")
fun J0_2(toVector: Any?, space: A1.k_2): androidx.compose.animation.core.TwoWayConverter<Any?, androidx.compose.animation.core.AnimationVector> =
    androidx.compose.ui.graphics.Color.VectorConverter(space.colorSpace) as androidx.compose.animation.core.TwoWayConverter<Any?, androidx.compose.animation.core.AnimationVector>
typealias I_2 = androidx.compose.animation.core.InfiniteRepeatableSpec<Float>

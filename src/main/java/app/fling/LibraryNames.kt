@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package app.fling
// Library API (Compose animation: spline fling decay) under the names the app's files use.

typealias FlingMath = androidx.compose.animation.FlingCalculator

object FlingDefaults {
    @JvmStatic val friction: Float get() = android.view.ViewConfiguration.getScrollFriction()
}

object SplineCurve {
    @JvmStatic
    fun compute(time: Float): SplinePoint =
        androidx.compose.animation.AndroidFlingSpline.flingPosition(time).let { SplinePoint(it.distanceCoefficient, it.velocityCoefficient) }
}

/** The spline's distance and velocity coefficients at a time (Compose keeps its FlingResult internal). */
class SplinePoint(val distanceCoefficient: Float, val velocityCoefficient: Float)

object FlingConstants {
    /** The spline's deceleration rate, ln(0.78) / ln(0.9) (private to Compose's FlingCalculator). */
    @JvmStatic val decelerationRate: Float = (Math.log(0.78) / Math.log(0.9)).toFloat()
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package app.fling
// Library API (Compose animation: spline fling decay) under the names the app's files use.

typealias FlingMath = androidx.compose.animation.FlingCalculator

object FlingDefaults {
    @JvmStatic val friction: Float get() = android.view.ViewConfiguration.getScrollFriction()
}

object SplineCurve {
    @JvmStatic
    fun compute(time: Float): androidx.compose.animation.AndroidFlingSpline.FlingResult =
        androidx.compose.animation.AndroidFlingSpline.flingPosition(time)
}

package app.ui.util
// Compose foundation layout / androidx.core API under the names the app's files use.

typealias BottomNavigationScope = androidx.compose.foundation.layout.RowScope
typealias t0_2 = androidx.core.view.WindowInsetsCompat

/** ViewCompat.setOnApplyWindowInsetsListener. */
object G_2 {
    @JvmStatic fun m(view: android.view.View, listener: androidx.core.view.OnApplyWindowInsetsListener?) =
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}

/** ViewCompat.setWindowInsetsAnimationCallback. */
object O_2 {
    @JvmStatic fun p(view: android.view.View, callback: androidx.core.view.WindowInsetsAnimationCompat.Callback?) =
        androidx.core.view.ViewCompat.setWindowInsetsAnimationCallback(view, callback)
}

// Platform/AndroidX API the hub ViewHelpers.kt calls by these names (written from its callers).

/** API 30 window-insets controller calls: light bar appearance and swipe behaviour. */
object InsetsControllerApi30 {
    @JvmStatic fun setLightStatusBars(c: android.view.WindowInsetsController) =
        c.setSystemBarsAppearance(android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
    @JvmStatic fun clearLightStatusBars(c: android.view.WindowInsetsController) =
        c.setSystemBarsAppearance(0, android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
    @JvmStatic fun setLightNavigationBars(c: android.view.WindowInsetsController) =
        c.setSystemBarsAppearance(android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
    @JvmStatic fun clearLightNavigationBars(c: android.view.WindowInsetsController) =
        c.setSystemBarsAppearance(0, android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
    @JvmStatic fun setSwipeBehavior(c: android.view.WindowInsetsController) {
        c.systemBarsBehavior = android.view.WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

/** Coil's request builder setters as the hub assigns them. */
var coil3.request.ImageRequest.Builder.data: Any?
    get() = throw UnsupportedOperationException("write-only")
    set(value) { data(value) }
var coil3.request.ImageRequest.Builder.sizeResolver: coil3.size.SizeResolver
    get() = throw UnsupportedOperationException("write-only")
    set(value) { size(value) }

/** The picker's image path and badge (a video shows its badge). */
val app.gallery.ImageItem.path: String? get() = filePath
val app.gallery.ImageItem.showBadge: Boolean get() = isVideo

/** A confirm dialog's text, read in composition. */
@androidx.compose.runtime.Composable
fun localization.MessageContent.asString(): String = resolve()

/** PrecomputedTextCompat params built from [paint] and the layout settings (the 4-argument constructor is package-private). */
fun TextParams(paint: android.text.TextPaint, textDirection: android.text.TextDirectionHeuristic, breakStrategy: Int, hyphenationFrequency: Int): androidx.core.text.PrecomputedTextCompat.Params =
    androidx.core.text.PrecomputedTextCompat.Params.Builder(paint).setTextDirection(textDirection)
        .setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).build()

/** androidx.core's DifferentialMotionFlingTarget under the names app/runtime/TypedHolder (over a NestedScrollView) implements. */
interface FlingTarget : androidx.core.view.DifferentialMotionFlingTarget {
    fun scrollByDelta(dx: Float): Boolean
    fun stopScrolling()
    fun getScrollFactor(): Float
    override fun startDifferentialMotionFling(velocity: Float) = scrollByDelta(velocity)
    override fun stopDifferentialMotionFling() = stopScrolling()
    override fun getScaledScrollFactor() = getScrollFactor()
}

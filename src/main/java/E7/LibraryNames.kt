package E7

// The placeholder shimmer (accompanist placeholder, not served) under the renamed names the hub
// app/chat/ui/ComposeUtils.kt uses (shimmerHighlight).

object a_2 {
    /** The shimmer's animation: one sweep every 1.7 s after a 0.2 s pause, restarted for ever. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val a: Lazy<androidx.compose.animation.core.InfiniteRepeatableSpec<Float>> =
        lazy(app.di.ConstantProvider(8) as () -> androidx.compose.animation.core.InfiniteRepeatableSpec<Float>)
}

/** A placeholder's shimmer highlight: [highlightColor] sweeping with [animationSpec], fully shown at [progressForMaxAlpha]. */
class d_2(
    @JvmField val highlightColor: Long,
    @JvmField val animationSpec: androidx.compose.animation.core.InfiniteRepeatableSpec<Float>,
    @JvmField val progressForMaxAlpha: Float,
)

package uicommon

import androidx.compose.animation.core.animateFloat

// AndroidX Core library API (androidx.core.util.Preconditions) under the renamed names the app's files use.

fun requireNonNegative(value: Int): Int = androidx.core.util.Preconditions.checkArgumentNonnegative(value)

/** A placeholder's highlight: [color] at an [alpha] that pulses while it is shown. */
class PlaceholderHighlight(val color: androidx.compose.ui.graphics.Color, val alpha: androidx.compose.runtime.State<Float>)

/** The placeholder highlight pulsing from transparent to 60 % white and back every 1.7 s. */
@androidx.compose.runtime.Composable
fun rememberPlaceholderHighlight(): PlaceholderHighlight {
    val transition = androidx.compose.animation.core.rememberInfiniteTransition(label = "placeholder")
    val alpha = transition.animateFloat(
        0f, 0.6f,
        androidx.compose.animation.core.infiniteRepeatable(
            androidx.compose.animation.core.tween(850), androidx.compose.animation.core.RepeatMode.Reverse,
        ),
        label = "placeholder",
    )
    return PlaceholderHighlight(androidx.compose.ui.graphics.Color.White, alpha)
}

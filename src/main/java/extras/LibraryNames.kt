package extras

import androidx.compose.ui.draw.drawBehind

// Lifecycle ViewModel library API (androidx.lifecycle.viewmodel.CreationExtras) under the names the app's files use.

object EmptyExtrasBundle {
    @JvmField val INSTANCE: androidx.lifecycle.viewmodel.CreationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
}

/** Coil's fixed image size of [width] x [height] pixels. */
fun imageSize(width: Int, height: Int): coil3.size.Size = coil3.size.Size(width, height)

/**
 * A loading placeholder over the element (written from its callers, app/ui/util/ViewHelpers.kt
 * LoadingPlaceholder): [color] with the [highlight] pulsing over it.
 */
fun androidx.compose.ui.Modifier.placeholder(
    color: androidx.compose.ui.graphics.Color,
    highlight: uicommon.PlaceholderHighlight,
): androidx.compose.ui.Modifier = this.drawBehind {
    drawRect(color)
    drawRect(highlight.color, alpha = highlight.alpha.value)
}

package H

// The app's debounced click (ui/modifier/ComposedClickable.kt) under the renamed name the lowered files call.

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import ui.modifier.debounceClickable

object e_2 {
    /** coil3 DecodeUtils.computeDstSize(srcWidth, srcHeight, targetSize, scale, maxSize), its width and height packed high, low. */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic fun s(srcWidth: Int, srcHeight: Int, targetSize: coil3.size.Size, scale: coil3.size.Scale, maxSize: coil3.size.Size): Long =
        coil3.decode.DecodeUtils.computeDstSize(srcWidth, srcHeight, targetSize, scale, maxSize)
            .let { (it.first.toLong() shl 32) or (it.second.toLong() and 0xffffffffL) }
    /** coil3 DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale) */
    @JvmStatic fun t(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: coil3.size.Scale): Double =
        coil3.decode.DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale)
    /** The app's error view: [content]'s message, and a retry button running [onRetry]. */
    @JvmStatic fun j(content: rb.a_2, onRetry: Function0<*>, modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        (@androidx.compose.runtime.Composable {
            androidx.compose.foundation.layout.Column(
                (modifier ?: Modifier).fillMaxSize(),
                androidx.compose.foundation.layout.Arrangement.Center, androidx.compose.ui.Alignment.CenterHorizontally,
            ) {
                androidx.compose.material3.Text(content.b.text(), color = androidx.compose.ui.graphics.Color(0xFF111111))
                androidx.compose.material3.TextButton(onClick = { onRetry.invoke() }) { androidx.compose.material3.Text(content.c.text()) }
            }
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
    /** Modifier.debounceClickable(intervalMs, onClick) as its $default (mask bit 0: the interval defaulted). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun z(modifier: Modifier, intervalMs: Long, onClick: Function0<*>, mask: Int): Modifier =
        if (mask and 1 != 0) modifier.debounceClickable(onClick = onClick as () -> Unit)
        else modifier.debounceClickable(intervalMs, onClick as () -> Unit)
}

package image

// Coil 3 library API (coil3.compose) under the renamed names the app's files use.

typealias AsyncImageSuccess = coil3.compose.AsyncImagePainter.State.Success
typealias SubcomposeAsyncImageScope = coil3.compose.SubcomposeAsyncImageScope

/** The picture at [url] in [modifier]; [fallback] stands while none is shown (no URL, loading or failed). */
@androidx.compose.runtime.Composable
fun RemoteImage(
    url: String?, description: String?, modifier: androidx.compose.ui.Modifier,
    placeholder: androidx.compose.ui.graphics.painter.Painter?, fallback: @androidx.compose.runtime.Composable () -> Unit
) {
    if (url.isNullOrBlank()) {
        fallback()
        return
    }
    // Its loading and error slots are the first commit's SubcomposeImageSlot kinds 0 and 1 (both the fallback).
    coil3.compose.SubcomposeAsyncImage(url, description, modifier, loading = { mb.SubcomposeImageSlot(fallback, 0)(this, it) }, error = { mb.SubcomposeImageSlot(fallback, 1)(this, it) })
}

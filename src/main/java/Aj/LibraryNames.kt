package Aj

// Kotlin standard library API (kotlin.Lazy) under the renamed names the app's files use.

typealias LazyValue = kotlin.Lazy<Any?>

/** IntSize.toSize() on the packed size (width high, height low). */
object b_2 {
    @JvmStatic fun M(size: Long): androidx.compose.ui.geometry.Size =
        androidx.compose.ui.geometry.Size((size shr 32).toInt().toFloat(), size.toInt().toFloat())
}

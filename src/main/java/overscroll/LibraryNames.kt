@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package overscroll

// Compose foundation library API (overscroll) under the names the app's files use.

typealias OverscrollEffect = androidx.compose.foundation.OverscrollEffect
typealias SessionStateSpec = androidx.compose.foundation.OverscrollConfiguration

object WindowInsets2 {
    @JvmStatic
    val LOCAL: androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.foundation.OverscrollConfiguration?>
        get() = androidx.compose.foundation.LocalOverscrollConfiguration
}

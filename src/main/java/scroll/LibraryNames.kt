@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:Suppress("DEPRECATION")

package scroll


// These are the Compose foundation library's scroll API under the names the app's files use.

typealias ScrollPosition = androidx.compose.foundation.ScrollState

object OverscrollLocals {
    @JvmField val LOCAL_OVERSCROLL: androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.foundation.OverscrollConfiguration?> =
        androidx.compose.foundation.LocalOverscrollConfiguration
}

/** rememberScrollState's initial-value factory. */
class InitialScrollFactory(val initial: Int) : Function0<androidx.compose.foundation.ScrollState> {
    override fun invoke() = androidx.compose.foundation.ScrollState(initial)
}

typealias ScrollState = androidx.compose.foundation.ScrollState

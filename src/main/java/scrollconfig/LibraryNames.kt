package scrollconfig

// Compose foundation's LocalBringIntoViewSpec under the name app/util5/ReactUtils.kt uses.

@Suppress("UNCHECKED_CAST")
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
val LocalScrollConfig: androidx.compose.runtime.CompositionLocal<Any> =
    androidx.compose.foundation.gestures.LocalBringIntoViewSpec as androidx.compose.runtime.CompositionLocal<Any>

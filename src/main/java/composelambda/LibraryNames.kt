package composelambda

// Compose runtime library API (androidx.compose.runtime.internal) under the names the app's files use.

import androidx.compose.runtime.Composer

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

object ComposableCache {
    /** composableLambda(composer, key, tracked = true, block). */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): androidx.compose.runtime.internal.ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
}

@file:Suppress("UNCHECKED_CAST")

package composable

// Compose runtime library API (androidx.compose.runtime.internal) under the names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

object ComposableCache {
    /** rememberComposableLambda(key, tracked = true, block). */
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): androidx.compose.runtime.internal.ComposableLambda =
        (@Composable { androidx.compose.runtime.internal.rememberComposableLambda(key, true, block) }
            as (Composer, Int) -> androidx.compose.runtime.internal.ComposableLambda)(composer, 1)

    /** rememberComposableLambda(key, tracked = true, block), the same call under the other name the callers use. */
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): androidx.compose.runtime.internal.ComposableLambda =
        (@Composable { androidx.compose.runtime.internal.rememberComposableLambda(key, true, block) }
            as (Composer, Int) -> androidx.compose.runtime.internal.ComposableLambda)(composer, 1)
}

@file:Suppress("UNCHECKED_CAST")

package lambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Compose runtime library API (androidx.compose.runtime.internal) under the readable names the app's files use.

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

/** Lowered rememberComposableLambda(key, tracked = true, block). */
object ComposableLambdas {
    @JvmStatic fun remember(key: Int, block: Any, composer: Composer): androidx.compose.runtime.internal.ComposableLambda =
        (@Composable { androidx.compose.runtime.internal.rememberComposableLambda(key, true, block) }
            as (Composer, Int) -> androidx.compose.runtime.internal.ComposableLambda)(composer, 0)
}

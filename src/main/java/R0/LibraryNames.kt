@file:Suppress("unused", "UNCHECKED_CAST")

package R0

// These are the Compose runtime library's API (composable lambdas) under the names the app's files use.

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

/** The library's implementation class (ComposableLambdaImpl) is internal; its public face is ComposableLambda. */
typealias c_2 = androidx.compose.runtime.internal.ComposableLambda

/** Callers write the constructor as (block, tracked, key); the library's instance factory takes (key, tracked, block). */
fun c_2(block: Any, tracked: Boolean, key: Int): androidx.compose.runtime.internal.ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

object h_2 {
    @JvmStatic fun b(key: Int, block: Any, composer: androidx.compose.runtime.Composer): androidx.compose.runtime.internal.ComposableLambda =
        (@androidx.compose.runtime.Composable { androidx.compose.runtime.internal.rememberComposableLambda(key, true, block) }
            as (androidx.compose.runtime.Composer, Int) -> androidx.compose.runtime.internal.ComposableLambda)(composer, 0)
}

@file:Suppress("unused")

package runtime.internal

// These are the Compose runtime library's API (composable lambdas) under the names the app's files use.

/** Callers write (block, tracked, key); the library's instance factory takes (key, tracked, block). */
fun ComposableBlock(block: Any, tracked: Boolean, key: Int): androidx.compose.runtime.internal.ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

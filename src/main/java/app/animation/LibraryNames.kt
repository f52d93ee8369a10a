package app.animation
// Library API (Compose runtime) under the names the app's files use.

/** ComposableLambdaImpl(key, tracked, block), with the arguments in the order the callers give them. */
fun ComposableLambda(block: Any, tracked: Boolean, key: Int): androidx.compose.runtime.internal.ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

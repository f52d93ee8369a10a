@file:Suppress("UNCHECKED_CAST")

package lambdas

import androidx.compose.runtime.Composer

// Compose runtime library API (androidx.compose.runtime.internal) under the readable names the app's files use.

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

/** Lowered rememberComposableLambda(key, tracked = true, block). */
object ComposableLambdas {
    @JvmStatic fun remember(key: Int, block: Any, composer: Composer): androidx.compose.runtime.internal.ComposableLambda =
        lambda.ComposableLambdas.remember(key, block, composer)

    @JvmStatic fun rememberLambda(key: Int, block: Any, composer: Composer): androidx.compose.runtime.internal.ComposableLambda =
        remember(key, block, composer)
}

/** A file filter of Stream's log file share (app/dispatch2/DispatchTask kind 7, filter kind 15): the log parts that exist. */
class IndexedFunction(val kind: Int) : (Any?) -> Boolean {
    override fun invoke(file: Any?): Boolean = (file as java.io.File).exists()
}

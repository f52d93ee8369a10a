@file:Suppress("unused", "UNCHECKED_CAST")

package R0

// These are the Compose runtime library's API (composable lambdas) under the names the app's files use.

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

/** The library's implementation class (ComposableLambdaImpl) is internal; its public face is ComposableLambda. */
typealias c_2 = androidx.compose.runtime.internal.ComposableLambda

/**
 * Callers write the constructor as (block, tracked, key); the library's instance factory takes (key, tracked, block).
 * A block that is already a composable lambda (a `@Composable` source lambda) is used as it is: the library can't call one inside another.
 */
fun c_2(block: Any, tracked: Boolean, key: Int): androidx.compose.runtime.internal.ComposableLambda =
    block as? androidx.compose.runtime.internal.ComposableLambda ?: androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

object h_2 {
    @JvmStatic fun b(key: Int, block: Any, composer: androidx.compose.runtime.Composer): androidx.compose.runtime.internal.ComposableLambda =
        (@androidx.compose.runtime.Composable { androidx.compose.runtime.internal.rememberComposableLambda(key, true, block) }
            as (androidx.compose.runtime.Composer, Int) -> androidx.compose.runtime.internal.ComposableLambda)(composer, 0)
}

/**
 * Calls a lowered one-parameter content with [p]: a ComposableLambda through its own invoke (Kotlin
 * reads its arity as 2, so a cast to a one-parameter composable fails), any other as a Function3.
 */
fun invoke3(content: Any?, p: Any?, composer: androidx.compose.runtime.Composer, changed: Int): Any? =
    if (content is androidx.compose.runtime.internal.ComposableLambda) content.invoke(p, composer, changed)
    else (content as Function3<Any?, androidx.compose.runtime.Composer, Int, Any?>).invoke(p, composer, changed)

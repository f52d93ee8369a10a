package app.map2

import androidx.compose.runtime.Composer

/** The content lambdas ComposableScreenLambda kind 1 names (kind 5: the home status content); their bodies are not in the tree: draw nothing. */
class ComposableContentLambda(val a: Any?, val b: Any?, val c: Any?, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {}
}

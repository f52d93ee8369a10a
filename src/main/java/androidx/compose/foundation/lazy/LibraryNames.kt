package androidx.compose.foundation.lazy

// Compose foundation lazy-list library API (androidx.compose.foundation.lazy) under the renamed names the app's files use.

typealias b_2 = LazyItemScope

/** LazyItemScope's modifiers: `a_2.a(scope, modifier)` is `modifier.fillParentMaxSize()` in scope. */
object a_2 {
    @JvmStatic fun a(scope: LazyItemScope, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = with(scope) { modifier.fillParentMaxSize() }
}

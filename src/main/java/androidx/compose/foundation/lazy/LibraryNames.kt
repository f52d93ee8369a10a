package androidx.compose.foundation.lazy

// Compose foundation lazy-list library API (androidx.compose.foundation.lazy) under the renamed names the app's files use.

typealias b_2 = LazyItemScope

/** LazyItemScope's modifiers: `a_2.a(scope, modifier)` is `modifier.fillParentMaxSize()` in scope. */
object a_2 {
    @JvmStatic fun a(scope: LazyItemScope, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = with(scope) { modifier.fillParentMaxSize() }
}

/** LazyColumn as its lowered `$default` call (privacy/ComposeSlotLambda kind 2), handed on to widgets.LazyLists. */
@Suppress("UNCHECKED_CAST")
fun LazyColumn(
    modifier: androidx.compose.ui.Modifier?, state: LazyListState?, contentPadding: androidx.compose.foundation.layout.PaddingValues?,
    reverseLayout: Boolean, verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical?,
    horizontalAlignment: androidx.compose.ui.Alignment.Horizontal?, flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?,
    userScrollEnabled: Boolean, content: kotlin.jvm.functions.Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
) = widgets.LazyLists.lazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
    userScrollEnabled, content as Function1<LazyListScope, Unit>, composer, changed, defaults)

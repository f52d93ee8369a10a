package semanticsprops

// Compose foundation's pager semantics (the page left/right or up/down actions pagerSemantics adds,
// library-internal) under the name app/util5/ReactUtils.kt uses.

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

@Suppress("UNCHECKED_CAST")
fun PagerSemanticsProperties(isVertical: Boolean, state: pager.PagerState, scope: kotlinx.coroutines.CoroutineScope): SemanticsPropertyReceiver.() -> Unit =
    androidx.compose.foundation.pager.PagerLambdas.semantics(isVertical, state, scope) as SemanticsPropertyReceiver.() -> Unit

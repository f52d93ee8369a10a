package scope

// These are the Compose foundation layout library's RowScope API under the names the app's files use.

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

object ScopeModifiers {
    @JvmStatic fun weight(scope: RowScope, modifier: Modifier, weight: Float): Modifier = with(scope) { modifier.weight(weight) }
}

/** ComposeSwitchLambda kind 6's item scope: ok/feature/lambda/SwitchLambda places it in the home page's staggered grid. */
typealias ItemScope = androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope

/** The React Native pages' coroutine scope (bundle.ReactCoroutineScope) under the name WBRNPhotoUploadViewManager uses. */
typealias ReactCoroutineScope = bundle.ReactCoroutineScope

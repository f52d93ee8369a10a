package scope

// These are the Compose foundation layout library's RowScope API under the names the app's files use.

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch

object ScopeModifiers {
    @JvmStatic fun weight(scope: RowScope, modifier: Modifier, weight: Float): Modifier = with(scope) { modifier.weight(weight) }
}

/** ComposeSwitchLambda kind 6's item scope: ok/feature/lambda/SwitchLambda places it in the home page's staggered grid. */
typealias ItemScope = androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope

/** The React Native pages' coroutine scope (bundle.ReactCoroutineScope) under the name WBRNPhotoUploadViewManager uses. */
typealias ReactCoroutineScope = bundle.ReactCoroutineScope

/** The edit-profile save popup's "Don't save" (kind 5): the popup closes and the page is left ([account.profile.edit.PopupCloseClickAction]). */
class ScopedStateAction(private val scope: kotlinx.coroutines.CoroutineScope, private val popup: androidx.compose.runtime.MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (popup as androidx.compose.runtime.MutableState<Any?>).value = false
        scope.launch { account.profile.edit.PopupCloseClickAction().invoke() }
    }
}

/** Koin's scope, whose close ok.feature.lambda.MultiLambda kind 24 runs. */
typealias ScopeHandle = org.koin.core.scope.Scope

package app.dispatch

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The account settings page's list as app/talk/compose/ScreenContentLambda kind 2 builds it
 * (kind 18). What it lists is written nowhere and no running page draws kind 2 (the page is
 * account/profile/edit/ProfileDestination), so it adds no items.
 */
class ListContentLambda(val scope: CoroutineScope, val source: Any?, val hasEffectRun: MutableState<Boolean>, val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) = Unit
}

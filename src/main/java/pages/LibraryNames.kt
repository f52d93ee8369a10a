package pages

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A page tile's click: the tile [index] becomes the selected one in [tileState] and [pagerState] scrolls to its page. */
@Suppress("UNCHECKED_CAST")
class PageTileCallback(val scope: CoroutineScope?, val pagerState: PagerState?, val index: Int, val tileState: MutableState<*>?) : () -> Unit {
    override fun invoke() {
        (tileState as MutableState<Any?>?)?.value = index
        val pager = pagerState ?: return
        scope?.launch { pager.scrollToPage(index) }
    }
}

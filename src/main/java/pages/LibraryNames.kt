package pages

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize

/** A page tile's click: the tile [index] becomes the selected one in [tileState] and [pagerState] scrolls to its page. */
@Suppress("UNCHECKED_CAST")
class PageTileCallback(val scope: CoroutineScope?, val pagerState: PagerState?, val index: Int, val tileState: MutableState<*>?) : () -> Unit {
    override fun invoke() {
        (tileState as MutableState<Any?>?)?.value = index
        val pager = pagerState ?: return
        scope?.launch { pager.scrollToPage(index) }
    }
}

/** The hub ChatComposeUtils' page parts under the name it calls. */
object AppUtils2 {
    /** LoadStateContent's empty page: [content]'s title over its message, centred; a tap runs [action] when there is one. */
    @JvmStatic fun emptyPage(content: loadstate.EmptyContent, action: (() -> Unit)?, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) =
        (@androidx.compose.runtime.Composable {
            androidx.compose.foundation.layout.Column(
                (modifier ?: androidx.compose.ui.Modifier).fillMaxSize()
                    .then(if (action != null) androidx.compose.ui.Modifier.clickable { action() } else androidx.compose.ui.Modifier),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
                horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
            ) {
                androidx.compose.material3.Text(content.title.resolve())
                androidx.compose.material3.Text(content.message.resolve())
            }
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
}

/** The map page's names app/ui/compose2/ActionContent calls. */
object MapPageComposables {
    /** ActionContent kind 1's label item (its body is in no file, and nothing builds that kind): [text] on [modifier]. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun labelItem(modifier: androidx.compose.ui.Modifier?, text: String?, enabled: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) =
        (@androidx.compose.runtime.Composable { androidx.compose.material3.Text(text ?: "", modifier ?: androidx.compose.ui.Modifier) }
            as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
}

@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.material.icons.filled.Clear
import kotlinx.coroutines.launch
import com.ok.intl.feature.main.screen.home.ui.HomeDynamicContentItem

/** The feed's items, kept per feed key. */
class FeedState(val key: String, val items: List<Any>)

object Components {
    @JvmStatic fun painterFor(id: Int, composer: Composer, changed: Int): Painter =
        (@Composable { painterResource(id) } as (Composer, Int) -> Painter)(composer, 0)

    @JvmStatic fun rememberFeedState(key: String, items: List<Any>, composer: Composer): FeedState =
        (@Composable { remember(key, items) { FeedState(key, items) } } as (Composer, Int) -> FeedState)(composer, 0)

    /**
     * The feed's showing over the home grid [listState] while it has items: each stream or feed card
     * that comes into view goes to [onPair] once per feed key, by its position in [feed]. The grid
     * (ok/feature/lambda/SwitchLambda kind 6) draws the shortcuts row, the banner if any, then the
     * streams and cards in order; the cards take their own taps, so it adds nothing on screen.
     */
    @JvmStatic fun FeedList(listState: androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState, feed: FeedState, onItem: Function1<*, *>, onPair: Function1<*, *>, composer: Composer, changed: Int) =
        (@Composable {
            val shown = remember(feed.key) { HashSet<Int>() }
            val latest = androidx.compose.runtime.rememberUpdatedState(feed.items)
            androidx.compose.runtime.LaunchedEffect(listState, feed.key) {
                androidx.compose.runtime.snapshotFlow {
                    val items = latest.value
                    val cards = items.indices.filter { items[it] is HomeDynamicContentItem.HorizonStream || items[it] is HomeDynamicContentItem.WaterFallFeed }
                    val first = if (items.any { it is HomeDynamicContentItem.Banner }) 2 else 1
                    listState.layoutInfo.visibleItemsInfo.mapNotNull { cards.getOrNull(it.index - first) }
                }
                    .collect { visible -> visible.filter { shown.add(it) }.forEach { (onPair as (Any?) -> Any?)(it) } }
            }
        } as (Composer, Int) -> Unit)(composer, 0)

    /**
     * A password field labelled [label]; typing goes to [onInput], done to [onDone]. While it holds
     * text it shows a remove button: its showing goes to [onSecond], a tap empties the field and goes to [onFirst].
     */
    @JvmStatic fun PasswordField(label: String, error: Boolean, onInput: Function1<*, *>, onEvent: Function2<*, *, *>, onDone: Function1<*, *>, onFirst: Function0<*>, onSecond: Function0<*>, color: Long, composer: Composer, changed: Int, defaults: Int) =
        (@Composable {
            var text by remember { mutableStateOf("") }
            val removable = text.isNotEmpty()
            androidx.compose.runtime.LaunchedEffect(removable) { if (removable) onSecond.invoke() }
            OutlinedTextField(text, { text = it; (onInput as (String) -> Any?)(it) }, label = { Text(label) }, isError = error, visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(imeAction = androidx.compose.ui.text.input.ImeAction.Done),
                keyboardActions = androidx.compose.foundation.text.KeyboardActions(onDone = { (onDone as (String) -> Any?)(text) }),
                trailingIcon = if (!removable) null else ({
                    androidx.compose.material3.IconButton({ text = ""; onFirst.invoke() }) {
                        androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Clear, "Remove")
                    }
                }))
        } as (Composer, Int) -> Unit)(composer, 1)

    /** Back to the list's top. */
    @JvmStatic fun ScrollToTopButton(listState: LazyListState, modifier: Modifier?, icon: Any?, onScroll: Function1<*, *>, composer: Composer, changed: Int, defaults: Int) =
        (@Composable {
            val scope = rememberCoroutineScope()
            TextButton({ scope.launch { listState.animateScrollToItem(0) }; (onScroll as (Any?) -> Any?)(0) }, modifier ?: Modifier) { Text("^") }
        } as (Composer, Int) -> Unit)(composer, 1)
}

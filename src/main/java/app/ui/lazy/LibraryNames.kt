@file:Suppress("UNCHECKED_CAST")
package app.ui.lazy
// Compose foundation lazy-list API under the names the app's files use.

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

typealias Group = androidx.compose.foundation.lazy.LazyListState
typealias y_2 = androidx.compose.foundation.lazy.LazyListState

/** The lazy list's own scope: LazyColumn/LazyRow hand their content this instance. */
typealias ItemListBuilder = LazyListScope

/** `item(key, contentType, content)`; content is the item's lowered (LazyItemScope, Composer, Int) body. */
fun LazyListScope.addItem(key: Any?, contentType: Any?, content: ComposableLambda) =
    item(key, contentType, lowered<@Composable LazyItemScope.() -> Unit>(content))

/** `stickyHeader(key, contentType, content)`, with the content as in [addItem]. */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.addHeader(key: Any?, contentType: Any?, content: ComposableLambda) =
    stickyHeader(key, contentType, lowered<@Composable LazyItemScope.() -> Unit>(content))

/** `items(count, key, contentType, itemContent)`; itemContent is the lowered (LazyItemScope, Int, Composer, Int) body. */
fun LazyListScope.addItems(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, contentType, lowered<@Composable LazyItemScope.(Int) -> Unit>(itemContent))

/**
 * [content] as the composable function type the list takes. A plain checkcast: Kotlin's own check
 * for a function type's arity (`as`) takes a ComposableLambda (which implements every arity) for
 * its first one, Function2, and refuses it.
 */
internal fun <T> lowered(content: Any): T = content as T

/**
 * A grid item's body as the interval's (scope, index, composer, changed) content: it calls [content] with
 * the scope only, as `LazyGridScope.item` does (kind 2).
 */
class ContentLambda(val content: ComposableLambda, val kind: Int) : (Any?, Int, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        content.invoke(scope, composer, changed and 14)
    }
}

object B_2 {
    /** rememberLazyListState() with its defaults. */
    @JvmStatic fun a(composer: Composer): androidx.compose.foundation.lazy.LazyListState =
        (@Composable { androidx.compose.foundation.lazy.rememberLazyListState() } as (Composer, Int) -> androidx.compose.foundation.lazy.LazyListState)(composer, 0)
}

/** The worker app/tasks4's WorkerStartLambda and WorkerResumeLambda run from step 0 (on start and on resume). */
interface LoginViewModel {
    suspend fun runStep(step: Int)
}

package lazy

// Compose foundation lazy-list library API under the names the app's files use.

typealias ListState = androidx.compose.foundation.lazy.LazyListState

object ListStates {
    @JvmStatic
    fun remember(composer: androidx.compose.runtime.Composer): androidx.compose.foundation.lazy.LazyListState =
        (@androidx.compose.runtime.Composable { androidx.compose.foundation.lazy.rememberLazyListState() }
            as (androidx.compose.runtime.Composer, Int) -> androidx.compose.foundation.lazy.LazyListState)(composer, 0)

    /** rememberLazyListState(), under the name the chat content calls. */
    @JvmStatic
    fun rememberListState(composer: androidx.compose.runtime.Composer): androidx.compose.foundation.lazy.LazyListState = remember(composer)
}

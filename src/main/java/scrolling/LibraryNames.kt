package scrolling

// These are the Compose foundation library's scroll API under the names the app's files use.

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

object Scrolls {
    @JvmStatic fun rememberScroll(composer: androidx.compose.runtime.Composer): ScrollState =
        (@androidx.compose.runtime.Composable { androidx.compose.foundation.rememberScrollState() }
            as (androidx.compose.runtime.Composer, Int) -> ScrollState)(composer, 0)
    @JvmStatic fun horizontalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.horizontalScroll(state)
    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}

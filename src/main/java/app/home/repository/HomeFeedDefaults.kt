@file:Suppress("UNCHECKED_CAST")

package app.home.repository

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.ui.ChatComposeUtils
import com.ok.intl.R
import home.HomeViewModel
import kotlinx.coroutines.launch
import ui.state.ErrorInfo
import ui.state.UiState

// What app/home/repository/HomeFeedSection and its section headers call, under the names they use.

/** The home feed's slots: a loading line while the page loads, nothing once it has loaded. */
object HomeFeedDefaults {
    val loadingContent: @Composable () -> Unit = { Text(stringResource(R.string.category_loading), Modifier.padding(12.dp)) }
    val footerContent: @Composable () -> Unit = {}
}

/**
 * The hub's load-state layout (ChatComposeUtils.LoadStateContent) with the home feed's slots: [titleContent] for a
 * failed load, [separatorContent] for an unavailable one (no network), [afterBlock] for an error page.
 */
@Composable
fun ChatComposeUtils.Companion.LoadStateContent(
    state: UiState, modifier: Modifier, onRetry: () -> Unit,
    titleContent: SectionTitleHeader, separatorContent: SectionSeparatorHeader, afterBlock: PaddedContentBlock,
    loadingContent: @Composable () -> Unit, footerContent: @Composable () -> Unit,
) {
    val composer = currentComposer
    ChatComposeUtils.LoadStateContent(
        state, onRetry, null, modifier, errorSlot { titleContent(it) }, errorSlot { separatorContent(it) }, null, errorSlot { afterBlock(it) },
        loadingContent as Any as Function2<Composer, Int, Unit>, lambdas.ComposableLambdas.remember(-1912437305, footerContent, composer), composer, 0, 0x4,
    )
}

/** An error slot as the lowered layout calls it (info, composer, changed), drawing [content]. */
private fun errorSlot(content: @Composable (ErrorInfo) -> Unit): Function3<ErrorInfo, Composer, Int, Unit> =
    { info, composer, _ -> (@Composable { content(info) } as (Composer, Int) -> Unit)(composer, 1) }

// The home page is one load, so each section's retry loads it again (the feed's retry is HomeViewModel.retry).

/** The failed section's retry (SectionTitleHeader). */
fun HomeViewModel.retryTitleSection() = launchInitialLoad()

/** The no-network section's retry (SectionSeparatorHeader), reported as no_network_click. */
fun HomeViewModel.retrySeparatorSection() {
    launchInitialLoad()
    viewModelScope.launch { with(app.home.tracking.NoNetworkClickTracker) { invoke() } }
}

/*
 * Feeds the given UiState to ChatComposeUtils.LoadStateContent with navigator's retry and three
 * error renderers. Those renderers share one topPadding holder, read whenever each composes, so
 * its current value sets their top padding.
 */
package app.home.repository

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.ChatComposeUtils
import home.HomeViewModel
import kotlin.jvm.internal.Ref
import ui.state.UiState

class HomeFeedSection(
    val state: UiState, val navigator: HomeViewModel, val topPadding: Ref.FloatRef
) : @Composable (Any?) -> Unit {
    /**
     * The argument is never read; the output depends only on the constructor values.
     */
    @Composable
    override fun invoke(it: Any?) {
        Box {
            ChatComposeUtils.LoadStateContent(state,
                    modifier = Modifier.fillMaxWidth(),
                    onRetry = navigator::retry,
                    titleContent = SectionTitleHeader(topPadding, navigator),
                    separatorContent = SectionSeparatorHeader(topPadding, navigator),
                    afterBlock = PaddedContentBlock(topPadding),
                    loadingContent = HomeFeedDefaults.loadingContent,
                    footerContent = HomeFeedDefaults.footerContent)
        }
    }
}

/*
 * Shows the given error full-width, padded on top by the shared holder's value in dp, with retry
 * calling navigator.retryTitleSection.
 */
package app.home.repository

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.screen.ErrorStateView
import com.ok.intl.R
import home.HomeViewModel
import kotlin.jvm.internal.Ref
import localization.MessageContent
import ui.state.ErrorInfo

class SectionTitleHeader(val topPadding: Ref.FloatRef, val navigator: HomeViewModel) :
    @Composable (ErrorInfo) -> Unit {
    @Composable
    override fun invoke(it: ErrorInfo) {
        // Only the description changes, now built with R.string.section_title; the other ErrorInfo
        // fields carry over.
        ErrorStateView(it.copy(description = MessageContent("", R.string.section_title)),
                navigator::retryTitleSection,
                Modifier.fillMaxWidth().padding(top = topPadding.element.dp))
    }
}

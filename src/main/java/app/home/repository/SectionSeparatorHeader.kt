/*
 * Shows the given error full-width with a retry wired to navigator.retrySeparatorSection, padded
 * on top by the shared holder's value in dp.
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

class SectionSeparatorHeader(val topPadding: Ref.FloatRef, val navigator: HomeViewModel) :
    @Composable (ErrorInfo) -> Unit {
    @Composable
    override fun invoke(it: ErrorInfo) {
        // copy keeps every other ErrorInfo field and swaps only the description, built from ","
        // and R.string.section_separator.
        ErrorStateView(it.copy(description = MessageContent(",", R.string.section_separator)),
                navigator::retrySeparatorSection,
                Modifier.fillMaxWidth().padding(top = topPadding.element.dp))
    }
}

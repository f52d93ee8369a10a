/*
 * Shows an error in a full-width ErrorStateView whose top padding is the shared holder's current
 * value in dp, read at composition.
 */
package app.home.repository

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.screen.ErrorStateView
import kotlin.jvm.internal.Ref
import ui.state.ErrorInfo

class PaddedContentBlock(val topPadding: Ref.FloatRef) :
    @Composable (ErrorInfo) -> Unit {
    @Composable
    override fun invoke(it: ErrorInfo) {
        // Unlike the two section headers, no callback is passed here.
        ErrorStateView(it, modifier = Modifier.fillMaxWidth().padding(top = topPadding.element.dp))
    }
}

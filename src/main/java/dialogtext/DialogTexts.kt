package dialogtext

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The title and message of the dialog ok/feature/lambda/ScreenContent draws in its last kind. */
class TextItems(val title: String, val message: String)

/** That dialog's button labels: the start (cancel) and end (OK) buttons' content. */
object DialogButtonContents {
    @JvmField val startLabel: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.cancel)) }
    @JvmField val endLabel: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.ok)) }
}

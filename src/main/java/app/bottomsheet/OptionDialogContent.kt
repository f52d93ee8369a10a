package app.bottomsheet

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.core.MiscUtils
import app.dispatch5.MultiLambda
import app.geometry.UiHelpers
import app.options.OptionStyle
import app.res.ParcelWriter
import app.ui.LoginViewModel

/**
 * Content of the option pop-up dialog: an empty placeholder when [options]
 * is an empty list, otherwise the choice dialog wired to [toggleViewModel].
 */
class OptionDialogContent(
    private val options: List<Any?>?,
    private val style: OptionStyle,
    private val title: String,
    private val icons: List<Any?>?,
    private val subtitle: String,
    private val selectedIndex: Int?,
    private val toggleViewModel: ToggleViewModel,
    private val cancelLabel: String
) {

    @Composable
    operator fun LoginViewModel.invoke() {
        // Only a non-null empty list shows the placeholder. Null options still open the dialog,
        // with an empty list from orEmpty.
        if (options != null && options.isEmpty()) {
            MiscUtils.SearchBarFrame()
        } else {
            // RADIO uses the title as the confirm label. Other styles use a fixed string resource.
            val confirmLabel = if (style == OptionStyle.RADIO) title else ParcelWriter.resolveString(2131821183)
            // Keyed on toggleViewModel, so these callbacks are rebuilt only when the view model
            // changes.
            val onConfirm = remember(toggleViewModel) {
                MultiLambda(toggleViewModel, 20)
            }
            val onDismiss = remember(toggleViewModel) {
                ViewModelAction(toggleViewModel, 1)
            }
            val onAuxiliaryClick = remember(toggleViewModel) {
                ViewModelAction(toggleViewModel, 2)
            }
            UiHelpers.ChoiceDialog(
                modifier = c_2.c(Modifier, 0.9f),
                optionStyle = style,
                title = subtitle,
                icons = icons.orEmpty(),
                options = options.orEmpty(),
                selectedIndex = selectedIndex,
                confirmLabel = confirmLabel,
                onConfirm = onConfirm,
                cancelLabel = cancelLabel,
                onDismiss = onDismiss,
                onAuxiliaryClick = onAuxiliaryClick,
            )
        }
    }
}

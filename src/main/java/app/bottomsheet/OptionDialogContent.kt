/*
 * Renders the body of the option dialog inside a column. It shows either a fixed-height blank
 * spacer or a choice dialog from UiHelpers. The class only holds the dialog's inputs. Its
 * ColumnScope invoke extension builds three callbacks keyed on toggleViewModel and hands them,
 * along with the labels and lists, to ChoiceDialog.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dispatch5.MultiLambda
import app.geometry.UiHelpers
import options.OptionStyle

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
    operator fun ColumnScope.invoke() {
        // Only a non-null empty list gets the placeholder. A null options list falls through to
        // the dialog and is passed there as an empty list by orEmpty.
        if (options != null && options.isEmpty()) {
            Spacer(Modifier.fillMaxWidth().height(200.dp))
        } else {
            // RADIO style reuses the title as the confirm button text; every other style uses the
            // platform's OK string.
            val confirmLabel = if (style == OptionStyle.RADIO) title else stringResource(android.R.string.ok)
            // Each callback is remembered with toggleViewModel as its key, so recompositions reuse
            // the same instance until a different view model is passed.
            val onConfirm = remember(toggleViewModel) {
                MultiLambda(toggleViewModel, 20)
            }
            val onDismiss = remember(toggleViewModel) {
                ViewModelAction(toggleViewModel, 1)
            }
            val onAuxiliaryClick = remember(toggleViewModel) {
                ViewModelAction(toggleViewModel, 2)
            }
            // The dialog's title slot receives subtitle, not title, and null icons become an empty
            // list.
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
                composer = currentComposer, changed = 0, changed1 = 0,
            )
        }
    }
}

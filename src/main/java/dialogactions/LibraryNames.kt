package dialogactions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** AppUtils.ListDialog's default close: runs [onClose]. */
class CloseAction(val kind: Int, val onClose: () -> Unit) : () -> Unit {
    override fun invoke() = onClose()
}

/** AppUtils.ConfirmDialog's outside-tap dismiss: the dialog stays until one of its options is chosen. */
class ScopeDismissAction(val scope: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {}
}

/** AppUtils.ListDialog's body: one clickable row per item of [list], a click handing it to [onItemClick]; a close button when [config] shows one. */
class ListDialogContent(val config: listdialog.DialogConfig?, val list: List<*>, val onItemClick: (Any?) -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = (@Composable {
        Column {
            list.forEach { item -> Text(item.toString(), Modifier.clickable { onItemClick(item) }.padding(16.dp)) }
            if (config?.showClose == true) TextButton(config.onClose) { Text("×") }
        }
    } as (Composer, Int) -> Unit)(composer, 1)
}

// The restart hub ParamsLambda's name for the confirm dialog (app.startup.AppUtil.ConfirmDialog).

package app.ui.dialogs

object DialogComposables {
    /** Kind 24: the confirm dialog, shown while [visible]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun ConfirmDialog(onConfirm: Function0<*>, onCancel: Function0<*>, visible: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) =
        (@androidx.compose.runtime.Composable { app.startup.AppUtil.ConfirmDialog(onConfirm as () -> Unit, onCancel as () -> Unit, visible) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
}

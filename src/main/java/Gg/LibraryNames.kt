@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Gg

// Restart of the app's modal bottom sheet (ComposeUtils.ModalBottomSheet) under the renamed name the hub uses.

class b_2(
    private val modifier: androidx.compose.ui.Modifier?, private val visible: Boolean, private val config: sb.i_2?,
    private val onDismiss: Function0<Unit>, private val content: androidx.compose.runtime.internal.ComposableLambda,
    private val changed: Int, private val defaults: Int,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, ignored: Int) =
        app.ui.helpers.ComposeUtils.ModalBottomSheet(modifier, visible, config, onDismiss, content, composer, androidx.compose.runtime.updateChangedFlags(changed or 1), defaults)
}

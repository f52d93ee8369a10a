@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Hb

// Restart of the chat input bar's icon button (ComposeUtils.InputIconButton) under the renamed name the hub uses.

class b_2(private val modifier: androidx.compose.ui.Modifier?, private val iconRes: Int, private val onClick: Function0<Unit>, private val changed: Int, private val kind: Int) :
    Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, ignored: Int) =
        app.ui.helpers.ComposeUtils.InputIconButton(modifier, iconRes, onClick, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ed

// Restart of the chat input bar's mode toggle (ComposeUtils.InputModeToggle) under the renamed name the hub uses.

class a_2(private val onClick: Function0<Unit>, private val visible: Boolean, private val showEmojiIcon: Boolean, private val modifier: androidx.compose.ui.Modifier?, private val changed: Int) :
    Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, ignored: Int) =
        app.ui.helpers.ComposeUtils.InputModeToggle(onClick, visible, showEmojiIcon, modifier, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
}

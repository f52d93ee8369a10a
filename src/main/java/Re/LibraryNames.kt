@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Re

// Restart of the app's primary button (ComposeUtils.PrimaryButton) under the renamed name the hub uses.

class a_2(
    private val modifier: androidx.compose.ui.Modifier, private val text: String, private val enabled: Boolean,
    private val onClick: Function0<Unit>, private val changed: Int, private val kind: Int,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, ignored: Int) =
        app.ui.helpers.ComposeUtils.PrimaryButton(androidx.compose.runtime.updateChangedFlags(changed or 1), composer, modifier, text, onClick, enabled)
}

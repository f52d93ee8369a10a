package app.sheet.actions

import app.sheet.SheetConfig

/** The option sheet's close mark (app/map2/MineScreenContent kind 2; kind 0, the only one built): runs the sheet's close. */
class CloseAction(private val config: SheetConfig, private val kind: Int) : () -> Unit {
    override fun invoke() = config.onClose()
}

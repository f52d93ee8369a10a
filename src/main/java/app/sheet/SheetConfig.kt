package app.sheet

/** An option sheet's frame (app/map2/MineScreenContent kind 2): whether it shows a close mark ([showClose]) and what closing does ([onClose]). */
class SheetConfig(val showClose: Boolean, val onClose: () -> Unit)

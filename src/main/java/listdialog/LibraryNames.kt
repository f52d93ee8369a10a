package listdialog

/** AppUtils.ListDialog's settings: its close action and whether it shows a close button. */
class DialogConfig(val onClose: () -> Unit, val showClose: Boolean)

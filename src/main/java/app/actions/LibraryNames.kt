package app.actions

import app.rn.ReactPageViewModel

/** The app's multi-kind action, written for its kind that a built file creates. */
class ActionLambda(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The RN page's dialog is dismissed (back or outside tap): its close icon's action runs and it hides.
            26 -> {
                val viewModel = target as ReactPageViewModel
                viewModel.dialogOptions.value.closeIcon.onClick()
                viewModel.dialogVisible.value = false
            }
        }
    }
}

package app.actions

import app.rn.ReactPageViewModel

/** The app's multi-kind action, written for its kind that a built file creates. */
class ActionLambda(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The RN page's dialog is dismissed (after a button's action, or back or an outside tap where allowed): it hides.
            26 -> (target as ReactPageViewModel).dialogVisible.value = false
        }
    }
}

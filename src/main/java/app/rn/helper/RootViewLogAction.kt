package app.rn.helper

import android.view.View

/** The RN helper's log lines about a root view (kind 7: added to its host). */
class RootViewLogAction(val view: View, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "root view added: $view"
}

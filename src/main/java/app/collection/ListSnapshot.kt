package app.collection

import app.dispatch.Step
import app.dispatch.StepContext
import app.ui.util2.SearchTipsConverter

// kind tells apart the call sites sharing this class; every kind keeps the list as given.
class ListSnapshot(@JvmField val items: List<Any?>, kind: Int) : Step {

    override fun then(context: StepContext): Any {
        val result = ArrayList<Any?>()
        // Copies into a fresh list, so later changes to items never reach the completed result.
        result.addAll(items)
        return SearchTipsConverter.completedTask(result)
    }
}

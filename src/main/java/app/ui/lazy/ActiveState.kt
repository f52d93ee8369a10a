package app.ui.lazy

import androidx.lifecycle.Lifecycle

/**
 * A host whose items follow its lifecycle (LifecycleDispatcher kind 1): it takes each state of
 * its owner, and once it has a [root], so does each item, which then updates itself.
 */
class ActiveState {
    var lifecycleState: Lifecycle.State = Lifecycle.State.INITIALIZED
    var root: Any? = null
    val items: MutableList<Item> = mutableListOf()

    /** An item following the host's lifecycle state. */
    interface Item {
        var lifecycleState: Lifecycle.State

        fun updateState()
    }
}

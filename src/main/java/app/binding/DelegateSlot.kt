package app.binding

import app.bridge.Delegate
import java.util.LinkedList

/** A delegate set later: listeners wait in [listeners] until it is set (app/runtime/TypedHolder.setCallback). */
class DelegateSlot {
    var delegate: Delegate? = null
    val listeners = LinkedList<Any?>()
    var pending: Any? = null
}

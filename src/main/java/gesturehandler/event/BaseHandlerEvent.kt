/*
 * Captures a handler's pointer count, tag, state and pointer type when constructed, so later
 * handler changes don't alter the event; putEventData writes these four keys, and subclasses
 * extend it.
 */
package gesturehandler.event

import com.facebook.react.bridge.WritableMap
import handler.Candidate

abstract class BaseHandlerEvent(handler: Candidate) {
    val numberOfPointers: Int = handler.numberOfPointers

    val handlerTag: Int = handler.tag

    val state: Int = handler.state

    val pointerType: Int = handler.pointerType

    open fun putEventData(eventData: WritableMap) {
        with (eventData) {
            putInt("numberOfPointers", numberOfPointers)
            putInt("handlerTag", handlerTag)
            putInt("state", state)
            putInt("pointerType", pointerType)
        }
    }
}

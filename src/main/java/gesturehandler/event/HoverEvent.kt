/*
 * Adds the handler's pointerInside flag to the base event, captured at construction and sent under
 * the same key.
 */
package gesturehandler.event

import com.facebook.react.bridge.WritableMap
import handler.HoverHandler

class HoverEvent(handler: HoverHandler) : BaseHandlerEvent(handler) {
    val pointerInside: Boolean = handler.pointerInside

    override fun putEventData(eventData: WritableMap) {
        super.putEventData(eventData)
        eventData.putBoolean("pointerInside", pointerInside)
    }
}

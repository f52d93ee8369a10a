/*
 * Builds a long-press event that sends the base fields, the press position in relative and
 * absolute coordinates converted from pixels to density-independent units, and how long the press
 * lasted.
 */
package gesturehandler.event

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.PixelUtil
import handler.LongPressHandler

class TimedPointerEvent(handler: LongPressHandler) : BaseHandlerEvent(handler) {
    val positionX: Float = handler.relativeX

    val positionY: Float = handler.relativeY

    val absoluteX: Float = handler.absoluteX()

    val absoluteY: Float = handler.absoluteY()

    /**
     * Elapsed time is endTime minus startTime narrowed to Int; start 1000 and end 1750 give a
     * duration of 750.
     */
    val duration: Int = (handler.endTime - handler.startTime).toInt()

    override fun putEventData(eventData: WritableMap) {
        super.putEventData(eventData)
        eventData.putDouble("x", PixelUtil.toDIPFromPixel(positionX).toDouble())
        eventData.putDouble("y", PixelUtil.toDIPFromPixel(positionY).toDouble())
        eventData.putDouble("absoluteX", PixelUtil.toDIPFromPixel(absoluteX).toDouble())
        eventData.putDouble("absoluteY", PixelUtil.toDIPFromPixel(absoluteY).toDouble())
        eventData.putInt("duration", duration)
    }
}

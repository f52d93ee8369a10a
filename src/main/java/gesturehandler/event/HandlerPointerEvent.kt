/*
 * Builds a gesture event from a pan, pinch or rotation handler, copying the shared base fields
 * plus the handler's relative and absolute position at construction time. Which constructor ran is
 * recorded in mode, and putEventData dispatches on it. Every branch writes the same base keys
 * followed by x, y, absoluteX and absoluteY, each converted from pixels to density-independent
 * units.
 */
package gesturehandler.event

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.PixelUtil
import handler.PanHandler
import handler.PinchHandler
import handler.RotationHandler

class HandlerPointerEvent : BaseHandlerEvent {
    /** Which handler type this event was built from (0 pan, 1 pinch, 2 rotation). */
    val mode: Int

    val positionX: Float

    val positionY: Float

    val absoluteX: Float

    val absoluteY: Float

    /**
     * Each constructor reads positions from its own handler type; absolute coordinates come from
     * method calls, relative ones from properties.
     */
    constructor(handler: PanHandler) : super(handler) {
        mode = 0
        positionX = handler.relativeX
        positionY = handler.relativeY
        absoluteX = handler.absoluteX()
        absoluteY = handler.absoluteY()
    }

    constructor(handler: PinchHandler) : super(handler) {
        mode = 1
        positionX = handler.relativeX
        positionY = handler.relativeY
        absoluteX = handler.absoluteX()
        absoluteY = handler.absoluteY()
    }

    constructor(handler: RotationHandler) : super(handler) {
        mode = 2
        positionX = handler.relativeX
        positionY = handler.relativeY
        absoluteX = handler.absoluteX()
        absoluteY = handler.absoluteY()
    }

    /**
     * Base keys go in first, then positions divided by display density through PixelUtil, so with
     * a density of 2.0 a positionX of 300 px is sent as x = 150.0. Any mode other than 0 or 1
     * falls to the else branch.
     */
    override fun putEventData(eventData: WritableMap) {
        when (mode) {
            0 -> {
                super.putEventData(eventData)
                eventData.putDouble("x", PixelUtil.toDIPFromPixel(positionX).toDouble())
                eventData.putDouble("y", PixelUtil.toDIPFromPixel(positionY).toDouble())
                eventData.putDouble("absoluteX", PixelUtil.toDIPFromPixel(absoluteX).toDouble())
                eventData.putDouble("absoluteY", PixelUtil.toDIPFromPixel(absoluteY).toDouble())
            }
            1 -> {
                super.putEventData(eventData)
                eventData.putDouble("x", PixelUtil.toDIPFromPixel(positionX).toDouble())
                eventData.putDouble("y", PixelUtil.toDIPFromPixel(positionY).toDouble())
                eventData.putDouble("absoluteX", PixelUtil.toDIPFromPixel(absoluteX).toDouble())
                eventData.putDouble("absoluteY", PixelUtil.toDIPFromPixel(absoluteY).toDouble())
            }
            else -> {
                super.putEventData(eventData)
                eventData.putDouble("x", PixelUtil.toDIPFromPixel(positionX).toDouble())
                eventData.putDouble("y", PixelUtil.toDIPFromPixel(positionY).toDouble())
                eventData.putDouble("absoluteX", PixelUtil.toDIPFromPixel(absoluteX).toDouble())
                eventData.putDouble("absoluteY", PixelUtil.toDIPFromPixel(absoluteY).toDouble())
            }
        }
    }
}

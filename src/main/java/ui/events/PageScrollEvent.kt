/*
 * Sends a native page-scroll position and offset to React Native as a topPageScroll event.
 */
package ui.events

import com.facebook.react.bridge.Arguments
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

/**
 * 组件滚动事件
 *
 */
class PageScrollEvent(viewId: Int, offset: Float, val position: Int) : Event<PageScrollEvent>(viewId) {

    /**
     * A NaN or infinite offset becomes 0f, so Float.NaN is sent as 0.0.
     */
    private val offset = if (offset.isInfinite() || offset.isNaN()) 0f else offset

    override fun getEventName(): String = "topPageScroll"

    override fun dispatch(rctEventEmitter: RCTEventEmitter) {
        rctEventEmitter.receiveEvent(viewTag, eventName, Arguments.createMap().apply {
            putInt("position", position)
            putDouble("offset", offset.toDouble())
        })
    }

}

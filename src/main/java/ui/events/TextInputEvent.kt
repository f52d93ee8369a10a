/*
 * Wraps text-input and related notifications from a native view as React Native events, with one
 * class serving every kind through an integer type set by the constructor. The type picks the
 * event name, whether events may be merged and with what key, and which fields go into the event
 * map. The payload is a string for the text kinds and a Throwable for kind 6. Kind 0 skips the
 * shared event-data path and is sent straight from dispatch.
 */
package ui.events

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter
import java.io.Serializable

class TextInputEvent : Event<TextInputEvent> {

    companion object {
        const val EVENT_TEXT_CHANGE = 1
        const val EVENT_SUBMIT = 2
        const val EVENT_END_EDITING = 3
        const val EVENT_KEY_PRESS = 4
        const val EVENT_SUBMIT_EDITING = 5
        /**
         * Kind 0 is what the two-argument constructor always sets, and getEventName maps it to
         * topPageScrollStateChanged.
         */
        const val EVENT_PAGE_SCROLL_STATE_CHNAGE = 0
    }

    private val mType: Int
    private var mPayload: Serializable? = null

    constructor (viewId: Int, coalescingKey: Int, type: Int, text: String?)
            : super(viewId, coalescingKey) {
        mType = type
        mPayload = text
    }

    constructor (viewId: Int, text: String?)
            : super(viewId) {
        mType = EVENT_PAGE_SCROLL_STATE_CHNAGE
        mPayload = text
    }

    /**
     * This constructor leaves the payload null, so any text or key field built from it is sent as
     * null.
     */
    constructor(viewId: Int, coalescingKey: Int, type: Int) : super(viewId, coalescingKey) {
        mType = type
    }

    constructor(viewId: Int, coalescingKey: Int, error: Throwable) : super(viewId, coalescingKey) {
        // Kind 6 has no named constant, so getEventName falls to its else branch and reports it as
        // topAnimationFailure.
        mType = 6
        mPayload = error
    }

    override fun canCoalesce(): Boolean {
        when (mType) {
            // End-editing, key-press and submit-editing events are never merged, so each one
            // reaches JavaScript.
            EVENT_END_EDITING, EVENT_KEY_PRESS, EVENT_SUBMIT_EDITING -> {
                return false
            }
            else -> {
                return super.canCoalesce()
            }
        }
    }

    override fun getCoalescingKey(): Short {
        when (mType) {
            // Text change, submit and error return key 0 instead of the key passed to the
            // constructor.
            EVENT_TEXT_CHANGE, EVENT_SUBMIT, 6 -> {
                return 0
            }
            else -> {
                return super.getCoalescingKey()
            }
        }
    }

    override fun getEventName(): String {
        return when (mType) {
            EVENT_TEXT_CHANGE -> "topChangeText"
            EVENT_SUBMIT -> "topSearchButtonPress"
            EVENT_END_EDITING -> "topEndEditing"
            EVENT_KEY_PRESS -> "topKeyPress"
            EVENT_SUBMIT_EDITING -> "topSubmitEditing"
            EVENT_PAGE_SCROLL_STATE_CHNAGE -> "topPageScrollStateChanged"
            else -> "topAnimationFailure"
        }
    }

    override fun getEventData(): WritableMap? {
        when (mType) {
            EVENT_TEXT_CHANGE, EVENT_SUBMIT -> {
                val event: WritableMap = Arguments.createMap()
                event.putString("text", mPayload as String?)
                return event
            }
            EVENT_END_EDITING -> {
                val event: WritableMap = Arguments.createMap()
                event.putInt("target", viewTag)
                event.putString("text", mPayload as String?)
                return event
            }
            EVENT_SUBMIT_EDITING -> {
                val event: WritableMap = Arguments.createMap()
                event.putInt("target", viewTag)
                event.putString("text", mPayload as String?)
                return event
            }
            EVENT_KEY_PRESS -> {
                val event: WritableMap = Arguments.createMap()
                event.putString("key", mPayload as String?)
                return event
            }
            6 -> {
                val event: WritableMap = Arguments.createMap()
                // The Throwable cast holds because only the error constructor sets kind 6; a null
                // message is sent as null.
                event.putString("error", (mPayload as Throwable).message)
                return event
            }
            else -> {
                return super.getEventData()
            }
        }
    }

    override fun dispatch(emitter: RCTEventEmitter) {
        when (mType) {
            // Kind 0 builds its own map with pageScrollState and emits it directly, since
            // getEventData has no case for it.
            EVENT_PAGE_SCROLL_STATE_CHNAGE -> {

                var event: WritableMap = Arguments.createMap()
                event.putString("pageScrollState", mPayload as String?)
                emitter.receiveEvent(viewTag, eventName, event)

            }
            else -> {
                super.dispatch(emitter)
            }
        }
    }

}

package com.facebook.react.uimanager.events

// React Native's event dispatching under the renamed names the files use.

typealias e_2 = EventDispatcher
typealias h_2 = EventDispatcher

/** EventDispatcher.dispatchEvent */
fun EventDispatcher.c(event: Event) = dispatchEvent(event)

/**
 * Event as the optimised files override it: [d] the view's tag, d() the coalescing key, h() the
 * event name, b() the write to the JS event emitter.
 */
abstract class d_2(viewTag: Int) : Event(viewTag) {
    @JvmField protected val d: Int = viewTag

    abstract fun d(): Short

    abstract fun h(): String

    abstract fun b(rctEventEmitter: RCTEventEmitter)

    override fun getEventName(): String = h()

    override fun dispatch(rctEventEmitter: RCTEventEmitter) = b(rctEventEmitter)
}

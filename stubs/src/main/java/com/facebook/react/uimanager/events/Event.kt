// Stand-in for React Native's Event (com.facebook.react:react-android, not served here): an event of
// the native view tagged [viewTag], which writes itself to the JS event emitter.
package com.facebook.react.uimanager.events

abstract class Event(val viewTag: Int) {
    abstract fun getEventName(): String

    abstract fun dispatch(rctEventEmitter: RCTEventEmitter)
}

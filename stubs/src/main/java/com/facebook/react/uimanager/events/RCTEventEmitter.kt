// Stand-in for React Native's RCTEventEmitter (com.facebook.react:react-android, not served here): the
// JS module native views send their events to; the instance keeps what it is sent.
package com.facebook.react.uimanager.events

import com.facebook.react.bridge.WritableMap

fun interface RCTEventEmitter {
    fun receiveEvent(targetTag: Int, eventName: String, event: WritableMap?)
}

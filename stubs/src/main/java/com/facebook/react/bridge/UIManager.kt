// Stand-in for React Native's UIManager interface (com.facebook.react, not served here): the member
// the app calls. With no direct events registered, an event's name is its own registration name.
package com.facebook.react.bridge

interface UIManager {
    fun resolveCustomDirectEventName(eventName: String?): String? = eventName
}

// Stand-in for React Native's EventDispatcher (com.facebook.react:react-android, not served here):
// sends a native view's event to JS at once (nothing is batched or coalesced here).
package com.facebook.react.uimanager.events

fun interface EventDispatcher {
    fun dispatchEvent(event: Event)
}

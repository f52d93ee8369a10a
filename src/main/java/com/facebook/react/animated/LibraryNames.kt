package com.facebook.react.animated

// React Native's NativeAnimatedNodesManager (com.facebook.react:react-android, not served; the stand-in
// in stubs/ has no Animated module) under the renamed name the app's files use.

/** l(event) is onEventDispatch: with no animated nodes bound to view events, an event drives nothing. */
open class v_2 {
    open fun l(event: com.facebook.react.uimanager.events.d_2) {}
}

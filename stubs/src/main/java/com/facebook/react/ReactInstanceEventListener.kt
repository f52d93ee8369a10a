// Stand-in for React Native's ReactInstanceEventListener (com.facebook.react:react-android, not
// served here): told when an instance's React context is made.
package com.facebook.react

import com.facebook.react.bridge.ReactContext

fun interface ReactInstanceEventListener {
    fun onReactContextInitialized(context: ReactContext)
}

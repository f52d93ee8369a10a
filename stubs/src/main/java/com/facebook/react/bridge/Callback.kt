// Stand-in for React Native's Callback (com.facebook.react:react-android, not served here): a JS
// function handed to a native method, called back with its results.
package com.facebook.react.bridge

fun interface Callback {
    operator fun invoke(vararg args: Any?)
}

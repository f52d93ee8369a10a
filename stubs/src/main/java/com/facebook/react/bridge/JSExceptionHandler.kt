// Stand-in for React Native's JSExceptionHandler (com.facebook.react:react-android, not served
// here): what a JS exception is handed to.
package com.facebook.react.bridge

fun interface JSExceptionHandler {
    fun handleException(e: Exception)
}

// Stand-in for React Native's WritableMap (com.facebook.react:react-android, not served here): an
// object native code fills for JS.
package com.facebook.react.bridge

interface WritableMap : ReadableMap {
    fun putString(key: String, value: String?)

    fun putBoolean(key: String, value: Boolean)

    fun putInt(key: String, value: Int)

    fun putDouble(key: String, value: Double)

    fun putMap(key: String, value: ReadableMap?)

    fun putArray(key: String, value: ReadableArray?)
}

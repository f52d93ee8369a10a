// Stand-in for React Native's ReadableArray (com.facebook.react:react-android, not served here): a
// JS array handed to native code.
package com.facebook.react.bridge

interface ReadableArray {
    fun size(): Int

    fun getString(index: Int): String?

    fun toArrayList(): ArrayList<Any?>

    fun getDouble(index: Int): Double = (toArrayList()[index] as Number).toDouble()

    fun getMap(index: Int): ReadableMap = toArrayList()[index] as ReadableMap
}

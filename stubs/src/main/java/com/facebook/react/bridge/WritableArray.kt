// Stand-in for React Native's WritableArray (com.facebook.react:react-android, not served here): an
// array native code fills for JS, kept here as a plain list.
package com.facebook.react.bridge

class WritableArray : ReadableArray {
    private val items = ArrayList<Any?>()

    fun pushMap(map: ReadableMap?) {
        items.add(map)
    }

    fun pushString(value: String?) {
        items.add(value)
    }

    override fun size() = items.size

    override fun getString(index: Int) = items[index] as String?

    override fun toArrayList() = ArrayList(items)

    override fun toString() = items.toString()
}

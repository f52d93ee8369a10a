// Stand-in for React Native's Dynamic and ReadableType (com.facebook.react:react-android, not served
// here): a prop value of any of JS's types, as the setters that take one (a node's width or height)
// get it, with the type JS gave it.
package com.facebook.react.bridge

enum class ReadableType { Null, Boolean, Number, String, Map, Array }

interface Dynamic {
    val type: ReadableType

    fun asDouble(): Double

    fun asString(): String?
}

/** A prop's value as JS gave it: a number, string, boolean, map, array or null. */
class DynamicFromObject(private val value: Any?) : Dynamic {
    override val type: ReadableType
        get() = when (value) {
            null -> ReadableType.Null
            is Boolean -> ReadableType.Boolean
            is Number -> ReadableType.Number
            is String -> ReadableType.String
            is ReadableMap -> ReadableType.Map
            else -> ReadableType.Array
        }

    /** The number; another type throws, as React Native's does. */
    override fun asDouble(): Double = (value as Number).toDouble()

    override fun asString(): String? = value as String?
}

package model

/** A Float handed to a callback as one value (written from map.location.CallbackAdapter kind 6). */
data class FloatValue(val value: Float)

package app.chat.startup

/**
 * The list may be null, and its elements are untyped.
 */
data class CitySelectorScreenState internal constructor(val cityList: List<*>?)

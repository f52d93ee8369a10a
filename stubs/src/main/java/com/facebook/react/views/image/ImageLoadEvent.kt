// Stand-in for React Native's ImageLoadEvent (com.facebook.react:react-android, not served here):
// the names of the load events an image view sends to JS, by event type.
package com.facebook.react.views.image

object ImageLoadEvent {
    /** The event name of [eventType]: 1 error, 2 load, 3 load end, 4 load start, 5 progress. */
    @JvmStatic
    fun eventNameForType(eventType: Int): String = when (eventType) {
        1 -> "topError"
        2 -> "topLoad"
        3 -> "topLoadEnd"
        4 -> "topLoadStart"
        5 -> "topProgress"
        else -> throw IllegalStateException("Invalid image event: $eventType")
    }
}

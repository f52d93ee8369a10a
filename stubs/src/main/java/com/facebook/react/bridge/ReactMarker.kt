// Stand-in for React Native's ReactMarker and ReactMarkerConstants (com.facebook.react:react-android,
// not served here): performance markers, kept in order of logging so they can be read back.
package com.facebook.react.bridge

enum class ReactMarkerConstants {
    LOAD_REACT_NATIVE_SO_FILE_START, LOAD_REACT_NATIVE_SO_FILE_END,
    LOAD_REACT_NATIVE_MAPBUFFER_SO_FILE_START, LOAD_REACT_NATIVE_MAPBUFFER_SO_FILE_END,
}

object ReactMarker {
    /** The markers logged so far. */
    @JvmStatic val logged: MutableList<ReactMarkerConstants> = java.util.Collections.synchronizedList(ArrayList())

    @JvmStatic fun logMarker(name: ReactMarkerConstants) { logged.add(name) }
}

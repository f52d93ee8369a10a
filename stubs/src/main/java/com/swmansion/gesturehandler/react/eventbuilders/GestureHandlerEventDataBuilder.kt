// Stand-in for react-native-gesture-handler's GestureHandlerEventDataBuilder (not served here): fills
// a gesture event's data for JS.
package com.swmansion.gesturehandler.react.eventbuilders

import com.facebook.react.bridge.WritableMap

abstract class GestureHandlerEventDataBuilder {
    abstract fun buildEventData(eventData: WritableMap)
}

// Stand-in for react-native-gesture-handler's RNGestureHandlerEvent (not served here): a pooled
// gesture event for a view, sent to JS.
package com.swmansion.gesturehandler.react

import androidx.core.util.Pools
import com.swmansion.gesturehandler.react.eventbuilders.GestureHandlerEventDataBuilder

class RNGestureHandlerEvent {
    var surfaceId = -1
    var viewTag = -1
    var dataBuilder: GestureHandlerEventDataBuilder? = null
    var coalesce = false
    var actionType = 0

    fun init(surfaceId: Int, viewTag: Int) {
        this.surfaceId = surfaceId
        this.viewTag = viewTag
    }

    companion object {
        @JvmField
        val pool = Pools.SynchronizedPool<RNGestureHandlerEvent>(7)
    }
}

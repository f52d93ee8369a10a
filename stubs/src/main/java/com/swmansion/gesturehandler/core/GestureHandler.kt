// Stand-in for react-native-gesture-handler's GestureHandler (not served here): a handler attached to
// a view, with only the members the project's code reads.
package com.swmansion.gesturehandler.core

import android.view.View

open class GestureHandler {
    var view: View? = null
    var actionType: Int = 0
}

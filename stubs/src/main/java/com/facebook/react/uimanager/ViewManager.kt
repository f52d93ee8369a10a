// Stand-in for React Native's ViewManager (com.facebook.react:react-android, not served here): makes
// the native views JS places by name.
package com.facebook.react.uimanager

import android.view.View

abstract class ViewManager<T : View, C> {
    /** The name JS knows the view by. */
    abstract fun getName(): String
}

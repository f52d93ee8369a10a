// Stand-in for React Native's ReactViewGroup (com.facebook.react:react-android, not served here): the
// plain container view JS lays out; here a frame layout.
package com.facebook.react.views.view

import android.content.Context
import android.widget.FrameLayout

open class ReactViewGroup(context: Context) : FrameLayout(context) {
    /** getZIndexMappedChildIndex under its renamed name: no z-index order here, so drawing order is child order. */
    fun k(index: Int): Int = index
}

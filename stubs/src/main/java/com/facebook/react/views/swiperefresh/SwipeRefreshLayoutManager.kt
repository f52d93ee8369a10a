// Stand-in for React Native's SwipeRefreshLayoutManager (react-android, not served here): makes the
// pull-to-refresh containers JS places as AndroidSwipeRefreshLayout (a plain frame: swiperefreshlayout isn't served).
package com.facebook.react.views.swiperefresh

import android.widget.FrameLayout
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext

class SwipeRefreshLayoutManager : SimpleViewManager<FrameLayout>() {
    override fun getName() = "AndroidSwipeRefreshLayout"
    override fun createViewInstance(reactContext: ThemedReactContext) = FrameLayout(reactContext)
}

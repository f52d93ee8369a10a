// Stand-in for React Native's ReactHorizontalScrollViewManager (react-android, not served here): makes
// the horizontal scroll views JS places as AndroidHorizontalScrollView.
package com.facebook.react.views.scroll

import android.widget.HorizontalScrollView
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext

class ReactHorizontalScrollViewManager : SimpleViewManager<HorizontalScrollView>() {
    override fun getName() = "AndroidHorizontalScrollView"
    override fun createViewInstance(reactContext: ThemedReactContext) = HorizontalScrollView(reactContext)
}

// Stand-in for React Native's ReactTextViewManager (react-android, not served here): makes the
// plain text views JS places as RCTText.
package com.facebook.react.views.text

import android.widget.TextView
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext

class ReactTextViewManager : SimpleViewManager<TextView>() {
    override fun getName() = "RCTText"
    override fun createViewInstance(reactContext: ThemedReactContext) = TextView(reactContext)
}

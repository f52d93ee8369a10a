// Stand-in for React Native's SimpleViewManager (com.facebook.react:react-android, not served here):
// a view manager whose views use the default layout node.
package com.facebook.react.uimanager

import android.view.View

abstract class SimpleViewManager<T : View> : ViewManager<T, Any>()

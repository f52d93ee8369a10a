// Stand-in for React Native's ReactRootView (com.facebook.react:react-android, not served here): the
// view an RN page is drawn in. With no JS engine here it shows nothing of the page itself; it holds
// the instance it runs, the JS app's name and its initial properties.
package com.facebook.react

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout

open class ReactRootView(context: Context) : FrameLayout(context) {
    var reactInstanceManager: ReactInstanceManager? = null
        private set
    var jsModuleName: String? = null
        private set
    var appProperties: Bundle? = null
        private set

    /** Runs the JS app [moduleName] of [manager]'s bundle in this view with [initialProperties]. */
    fun startReactApplication(manager: ReactInstanceManager, moduleName: String, initialProperties: Bundle?) {
        reactInstanceManager = manager
        jsModuleName = moduleName
        appProperties = initialProperties
    }

    /** Detaches the JS app. */
    fun unmountReactApplication() {
        reactInstanceManager = null
    }
}

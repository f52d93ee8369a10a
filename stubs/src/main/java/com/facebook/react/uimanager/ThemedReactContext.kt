// Stand-in for React Native's ThemedReactContext (com.facebook.react:react-android, not served here):
// the context views of one React instance are made in, themed by the activity [base].
package com.facebook.react.uimanager

import android.content.Context
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext

class ThemedReactContext(reactApplicationContext: ReactApplicationContext, base: Context) : ReactContext(base) {
    init {
        instanceManager = reactApplicationContext.instanceManager
    }
}

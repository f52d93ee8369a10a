// Stand-in for React Native's UIManagerModule (com.facebook.react:react-android, not served here):
// the core module every instance registers; here only its event dispatcher, which hands a native
// view's event to the instance's JS event emitter (the instance keeps it).
package com.facebook.react.uimanager

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.events.EventDispatcher
import com.facebook.react.uimanager.events.RCTEventEmitter

class UIManagerModule(private val reactContext: ReactApplicationContext) : NativeModule {
    override fun getName(): String = "UIManager"

    private val eventDispatcher = EventDispatcher { it.dispatch(reactContext.getJSModule(RCTEventEmitter::class.java)) }

    fun getEventDispatcher(): EventDispatcher = eventDispatcher
}

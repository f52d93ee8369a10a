// Stand-in for React Native's ReactContext (com.facebook.react:react-android, not served here):
// the Android context of one React instance, with the instance's loaded bundle and native modules.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper
import com.facebook.react.ReactInstanceManager

open class ReactContext(base: Context) : ContextWrapper(base) {
    /** The instance this context belongs to, once the instance manager has set it. */
    var instanceManager: ReactInstanceManager? = null
        internal set

    /** The registered native module of [moduleClass], if any. */
    /** The activity this context's views are shown in (its base context's activity), null when none. */
    val currentActivity: android.app.Activity?
        get() {
            var c: Context? = baseContext
            while (c is ContextWrapper) {
                if (c is android.app.Activity) return c
                c = c.baseContext
            }
            return null
        }

    /** The JS module [moduleClass]: here only the event emitter, whose events the instance keeps. */
    fun <T : Any> getJSModule(moduleClass: Class<T>): T =
        moduleClass.cast(instanceManager?.eventEmitter ?: com.facebook.react.uimanager.events.RCTEventEmitter { _, _, _ -> })

    fun <T : NativeModule> getNativeModule(moduleClass: Class<T>): T? =
        instanceManager?.modules?.values?.filterIsInstance(moduleClass)?.firstOrNull()
}

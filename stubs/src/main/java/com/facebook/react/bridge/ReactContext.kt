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

    /** The JS module [moduleClass]: the view event emitter or the device event emitter, whose events the instance keeps. */
    fun <T : Any> getJSModule(moduleClass: Class<T>): T =
        if (moduleClass == com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter::class.java) {
            moduleClass.cast(com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter { name, data ->
                instanceManager?.deviceEvents?.let { synchronized(it) { it.add(name to data) } }
            })
        } else {
            moduleClass.cast(instanceManager?.eventEmitter ?: com.facebook.react.uimanager.events.RCTEventEmitter { _, _, _ -> })
        }

    /** Whether the instance's bridge is there (once the instance manager has set this context). */
    fun hasCatalystInstance(): Boolean = instanceManager != null

    /** The instance's bridge; throws before the instance manager has set this context. */
    fun getCatalystInstance(): CatalystInstance = CatalystInstance(checkNotNull(instanceManager) { "No catalyst instance" })

    @get:JvmName("catalystInstance")
    val catalystInstance: CatalystInstance get() = getCatalystInstance()

    /** The host activity's lifecycle as the instance last heard it. */
    var lifecycleState = com.facebook.react.common.LifecycleState.BEFORE_CREATE
        private set

    fun onHostResume(activity: android.app.Activity?) { lifecycleState = com.facebook.react.common.LifecycleState.RESUMED }

    fun onHostPause() { lifecycleState = com.facebook.react.common.LifecycleState.BEFORE_RESUME }

    fun onHostDestroy() { lifecycleState = com.facebook.react.common.LifecycleState.BEFORE_CREATE }

    fun <T : NativeModule> getNativeModule(moduleClass: Class<T>): T? =
        instanceManager?.modules?.values?.filterIsInstance(moduleClass)?.firstOrNull()
}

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
    fun <T : NativeModule> getNativeModule(moduleClass: Class<T>): T? =
        instanceManager?.modules?.values?.filterIsInstance(moduleClass)?.firstOrNull()
}

/*
 * Answers JS questions about privacy access. The consent check runs PrivacyConsentCallbackTask on
 * the Default dispatcher. The dialog method shows nothing and answers at once on the calling
 * thread.
 */
package com.ok.rn.carrier.modules

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.rn.bridge.PrivacyConsentCallbackTask

@ReactModule(name = WBPrivacyAccessModule.MODULE_NAME)
class WBPrivacyAccessModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    @ReactMethod
    fun privacyAccessModeCallback(callback: Callback) {
        CoroutineScope(Dispatchers.Default).launch {
            PrivacyConsentCallbackTask(callback).run()
        }
    }

    @ReactMethod
    fun showPrivacyAccessDialog(message: String?, callback: Callback) {
        // The message is ignored, and every call reports MODE_GRANTED (1).
        callback.invoke(MODE_GRANTED)
    }

    override fun getName(): String {
        return MODULE_NAME
    }

    companion object {
        const val MODULE_NAME = "WBPrivacyAccessModule"
        /**
         * These are the numbers JS receives: 1 means granted and 0 means denied.
         */
        const val MODE_GRANTED = 1
        const val MODE_DENIED = 0
    }
}

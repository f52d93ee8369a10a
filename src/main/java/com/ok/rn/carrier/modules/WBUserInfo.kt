/*
 * Lets JS request user info through one method. The callback and the launching coroutine's own
 * scope are passed to GetUserInfoLambda.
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
import app.rn.bridge.GetUserInfoLambda

@ReactModule(name = WBUserInfo.MODULE_NAME)
class WBUserInfo(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    @ReactMethod
    fun getUserInfo(callback: Callback?) {
        // The task runs on the Default dispatcher. A null callback gets no answer.
        CoroutineScope(Dispatchers.Default).launch {
            // Passing this gives the lambda the scope of the coroutine that was just launched.
            callback?.let { GetUserInfoLambda(it)(this) }
        }
    }

    /**
     * JS looks this module up by the name WBUserInfo.
     */
    override fun getName(): String {
        return MODULE_NAME
    }

    companion object {
        const val MODULE_NAME = "WBUserInfo"
    }
}

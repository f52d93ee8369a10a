/*
 * Exposes login actions to JS under the name WBLoginServiceManager, which differs from the class
 * name. Each method launches a new coroutine on the main dispatcher and passes the JS callback to
 * a task object, so any answer to JS comes from that task.
 */
package com.ok.rn.carrier.modules

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.AppServices
import app.rn.bridge.LoginCheckCallbackTask
import app.rn.bridge.LoginStatusCallbackTask

@ReactModule(name = WBLoginPage.MODULE_NAME)
class WBLoginPage(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    @ReactMethod
    fun logout(callback: Callback?) {
        // Ends the session (the login service's getLoginState) and answers JS whether it did.
        CoroutineScope(Dispatchers.Main).launch { LoginCheckCallbackTask(callback).run() }
    }

    @ReactMethod
    fun show(callback: Callback?) {
        // The log line includes the callback's string form.
        AppServices.logger.debug(MODULE_NAME, null) { "begin show  true $callback" }
        CoroutineScope(Dispatchers.Main).launch {
            LoginStatusCallbackTask(callback).run()
        }
    }

    @ReactMethod
    fun showWithParams(map: ReadableMap?, callback: Callback?) {
        // The map argument is not passed on, so this runs the same task as show.
        CoroutineScope(Dispatchers.Main).launch {
            LoginStatusCallbackTask(callback).run()
        }
    }

    /**
     * JS finds this module by MODULE_NAME.
     */
    override fun getName(): String {
        return MODULE_NAME
    }

    companion object {
        const val MODULE_NAME = "WBLoginServiceManager"
    }
}

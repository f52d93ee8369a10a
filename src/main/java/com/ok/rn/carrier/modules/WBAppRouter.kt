package com.ok.rn.carrier.modules

import app.rn.bridge.FetchWithCallbackLambda
import app.rn.bridge.ReplaceValueLambda
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's router for JS (registered by CarrierReactPackage as "WBAppRouter"): opens a route or
 * `okmain://jump/...` link, handing back what the opened page returns, or replaces the current
 * page. (The JS method names are this file's; the bundle that calls them is not in the tree.)
 */
@ReactModule(name = WBAppRouter.MODULE_NAME)
class WBAppRouter(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName() = MODULE_NAME

    /** Opens [url]; [callback] gets what the page gives back when it closes. */
    @ReactMethod
    fun open(url: String, callback: Callback) {
        CoroutineScope(Dispatchers.Main).launch { FetchWithCallbackLambda(url, callback)() }
    }

    /** Opens [url] in place of the current page. */
    @ReactMethod
    fun replace(url: String) {
        CoroutineScope(Dispatchers.Main).launch { ReplaceValueLambda(url)() }
    }

    companion object {
        const val MODULE_NAME = "WBAppRouter"
    }
}

/*
 * Turns JS's show and hide calls into the loadingBar callback with true or false.
 */
package com.zenbevio.rn.modules

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.zenbevio.rn.RNBaseModule
import kotlinx.coroutines.launch

/** The "WBLoadingBar" module UnityReactPackage registers: JS shows and hides the page's loading bar. */
@ReactModule(name = "WBLoadingBar")
class LoadingBarModules(reactContext: ReactApplicationContext, val loadingBar: (Boolean) -> Unit) : RNBaseModule(reactContext) {
    override fun getName() = "WBLoadingBar"

    @ReactMethod
    fun show() {
        // Launched in the module's rnScope scope, so loadingBar runs in that scope's context and
        // not inside the bridge call.
        rnScope.scope.launch { loadingBar(true) }
    }

    @ReactMethod
    fun hide() {
        rnScope.scope.launch { loadingBar(false) }
    }
}

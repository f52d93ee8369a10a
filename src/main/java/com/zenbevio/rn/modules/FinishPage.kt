package com.zenbevio.rn.modules

import app.bundle.BackToNative
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.zenbevio.rn.RNBaseModule
import finish.page.BackToNativeLambda
import kotlinx.coroutines.launch

/** The "FinishPage" module UnityReactPackage registers: JS leaves the RN page for the native one. */
@ReactModule(name = "FinishPage")
class FinishPage(reactContext: ReactApplicationContext, val backToNative: BackToNative) : RNBaseModule(reactContext) {
    override fun getName() = "FinishPage"

    /** Runs [backToNative] on the main thread in the module's scope. */
    @ReactMethod
    fun finish() {
        rnScope.scope.launch(block = BackToNativeLambda(this).block)
    }
}

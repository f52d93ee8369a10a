package com.zenbevio.rn.modules

import com.facebook.react.bridge.ReactApplicationContext
import com.zenbevio.rn.RNBaseModule
import com.facebook.react.module.annotations.ReactModule

/** The "AppType" module UnityReactPackage registers; the tree names no member of it. */
@ReactModule(name = "AppType")
class AppType(reactContext: ReactApplicationContext) : RNBaseModule(reactContext) {
    override fun getName() = "AppType"
}

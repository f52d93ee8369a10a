package com.ok.rn.carrier.modules

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.module.annotations.ReactModule

/** The "WBShare" module CarrierReactPackage registers; no in-tree caller uses a member of it. */
@ReactModule(name = OKShare.MODULE_NAME)
class OKShare(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName() = MODULE_NAME

    companion object {
        const val MODULE_NAME = "WBShare"
    }
}

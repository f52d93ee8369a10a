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

        /** What app/login4/LoginLogSupplier kind 11 makes for the share module; its type is not in the tree and nothing calls the kind, so nothing is made. */
        @JvmStatic
        fun create(): Any = Unit
    }
}

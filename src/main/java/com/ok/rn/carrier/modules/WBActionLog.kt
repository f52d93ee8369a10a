package com.ok.rn.carrier.modules

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.module.annotations.ReactModule

/**
 * The "WBActionLog" module CarrierReactPackage registers (JS page events); its sending
 * (app/rn/bridge/LogActionLambda.kt, through the RN stats reporter) is still left out.
 */
@ReactModule(name = WBActionLog.MODULE_NAME)
class WBActionLog(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName() = MODULE_NAME

    companion object {
        const val MODULE_NAME = "WBActionLog"
    }
}

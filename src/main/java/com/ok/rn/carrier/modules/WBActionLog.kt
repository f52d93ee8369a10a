package com.ok.rn.carrier.modules

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import app.rn.bridge.LogActionLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The "WBActionLog" module CarrierReactPackage registers (JS page events): each is sent by
 * app/rn/bridge/LogActionLambda.kt, through the RN stats reporter or the analytics tracker.
 */
@ReactModule(name = WBActionLog.MODULE_NAME)
class WBActionLog(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName() = MODULE_NAME

    /** JS's action log: [params] is a JSON object of strings; [isCustomId] names the event "<action>_<page>". */
    @ReactMethod
    fun sendActionLog(actionName: String, pageName: String?, params: String, isCustomId: Boolean?) {
        CoroutineScope(Dispatchers.Main).launch { LogActionLambda(this@WBActionLog, actionName, pageName, params, isCustomId)() }
    }

    companion object {
        const val MODULE_NAME = "WBActionLog"
    }
}

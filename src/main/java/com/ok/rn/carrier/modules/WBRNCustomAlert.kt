/*
 * Lets JS ask for a custom alert. The module reads the title, message and two button labels from
 * the JS map on the bridge thread. It then runs ShowCustomAlertTask on the main dispatcher,
 * passing the module itself and the callback. The showDialog function from the constructor is held
 * as a public property.
 */
package com.ok.rn.carrier.modules

import app.carrier.CarrierDialogOptions
import app.rn.bridge.ShowCustomAlertTask
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@ReactModule(name = WBRNCustomAlert.MODULE_NAME)
class WBRNCustomAlert(
    reactContext: ReactApplicationContext,
    val showDialog: (CarrierDialogOptions) -> Unit,
) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = MODULE_NAME

    @ReactMethod
    fun show(invokeParams: ReadableMap, callBack: Callback) {
        // The four strings are read before the launch, so the task receives plain values rather
        // than the ReadableMap.
        val title = invokeParams.getString("title")
        val message = invokeParams.getString("message")
        val cancelBtnTitle = invokeParams.getString("cancelBtnTitle")
        val otherBtnTitle = invokeParams.getString("otherBtnTitle")
        // Each call gets its own main-thread scope.
        CoroutineScope(Dispatchers.Main).launch {
            ShowCustomAlertTask(this@WBRNCustomAlert, title, message, cancelBtnTitle, otherBtnTitle, callBack).run()
        }
    }

    companion object {
        const val MODULE_NAME = "WBRNCustomAlertManager"
    }
}

/*
 * Shows a native dialog when JS asks for one. show reads the texts from the params map and builds
 * CarrierDialogOptions, in which both buttons and the close icon run a DialogActionTask. It passes
 * the options to nativeDialog inside the module's scope. The companion functions send each outcome
 * string back through the JS callback.
 */
package com.zenbevio.rn.modules

import app.carrier.CarrierDialogOptions
import app.dialog2.DialogButton
import app.dialog2.DialogCloseIcon
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.zenbevio.rn.RNBaseModule
import finish.page.DialogActionTask
import kotlinx.coroutines.launch

/**
 * The "NativeDialog" module UnityReactPackage registers: JS shows a native dialog over the page
 * ({title, message, confirmText, cancelText}); the callback gets "confirm", "cancel" or "dismiss"
 * (finish/page/DialogActionTask's kinds 0, 1, other).
 */
@ReactModule(name = "NativeDialog")
class WBNativeDialogModules(
    reactContext: ReactApplicationContext,
    val nativeDialog: (CarrierDialogOptions) -> Unit
) : RNBaseModule(reactContext) {
    override fun getName() = "NativeDialog"

    @ReactMethod
    fun show(params: ReadableMap, callback: Callback) {
        // The texts are read before launching, so the coroutine holds plain strings, not the map.
        // A null title or message shows as an empty string. A null confirmText or cancelText
        // leaves that button out, but the close icon is always built.
        val title = params.getString("title")
        val message = params.getString("message")
        val confirmText = params.getString("confirmText")
        val cancelText = params.getString("cancelText")
        rnScope.scope.launch {
            nativeDialog(
                CarrierDialogOptions(
                    title = title.orEmpty(),
                    desc = message.orEmpty(),
                    confirmButton = confirmText?.let { DialogButton(it) { DialogActionTask(callback, this@WBNativeDialogModules, 0).invoke() } },
                    dismissButton = cancelText?.let { DialogButton(it) { DialogActionTask(callback, this@WBNativeDialogModules, 1).invoke() } },
                    closeIcon = DialogCloseIcon(true) { DialogActionTask(callback, this@WBNativeDialogModules, 2).invoke() }
                )
            )
        }
    }

    /**
     * Each function passes one outcome string to the JS callback as its only argument; for
     * example, onCancel(cb, m) calls cb("cancel").
     */
    companion object {
        @JvmStatic
        fun onConfirm(callback: Callback, modules: WBNativeDialogModules): Any = callback("confirm")

        @JvmStatic
        fun onCancel(callback: Callback, modules: WBNativeDialogModules): Any = callback("cancel")

        @JvmStatic
        fun onDismiss(callback: Callback, modules: WBNativeDialogModules): Any = callback("dismiss")
    }
}

/*
 * Registers a React Native native module whose JavaScript name comes from MODULE_NAME, the same
 * constant used by the @ReactModule annotation and returned by getName. It keeps the React context
 * and a Gson instance and declares string key constants, but exposes no @ReactMethod functions.
 */
package com.ok.rn.carrier.modules.location

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.module.annotations.ReactModule
import com.google.gson.Gson

@ReactModule(name = WBLocationModule.MODULE_NAME)
class WBLocationModule constructor(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    var reactContext = reactContext

    private var mGson = Gson()


    companion object {
        const val MODULE_NAME = "WBLocation"

        const val PRIORITY_PARAMS = "priority_params"
        const val HINT_DIALOG_OPTIONS_TITLE = "hint_dialog_options_title"
        const val HINT_DIALOG_OPTIONS_MESSAGE = "hint_dialog_options_message"
        const val HINT_DIALOG_OPTIONS_CANCEL_BUTTON = "hint_dialog_options_cancel_button"
        const val HINT_DIALOG_OPTIONS_GO_SETTING_BUTTON = "hint_dialog_options_go_setting_button"

    }

    override fun getName(): String {
        return MODULE_NAME
    }
}

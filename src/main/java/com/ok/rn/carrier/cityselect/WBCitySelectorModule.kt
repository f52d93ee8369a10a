/*
 * Exposes location and region features to React Native as WBRNLocationManager. Each bridge method
 * hands its callback to a helper launched in the module's coroutine scope, and that helper sends
 * the reply. Locating first checks for fine or coarse location permission. If either is granted,
 * it locates at once; otherwise it asks for permission first.
 */
package com.ok.rn.carrier.cityselect

import android.Manifest
import android.content.pm.PackageManager
import Mk.AppDispatchers
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.zenbevio.rn.RNBaseModule
import g2.ContextPermissions

/**
 * WBCitySelectorModule 提供了RN调用客户端定位、位置选择弹窗的能力
 *
 * 请通过 `NativeModules.WBRNLocationManager` 调用模块的方法。
 * 弹窗、定位方法会返回响应结果
 */
class WBCitySelectorModule (val reactContext: ReactApplicationContext) :
    RNBaseModule() {
    @JvmField
    val tag: String = "WBCitySelectorModule"

    companion object {
        const val MODULE_NAME = "WBRNLocationManager"
    }

    override fun getName(): String {
        return MODULE_NAME
    }

    @ReactMethod
    fun startGPSLocation(callback: Callback) {
        reactContext.apply {
            // 判断是否有权限
            if (this.let {
                    ContextPermissions.checkSelfPermission(
                        it,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                } == PackageManager.PERMISSION_GRANTED
                || this.let {
                    ContextPermissions.checkSelfPermission(
                        it,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                } == PackageManager.PERMISSION_GRANTED
            ) {
                gpsLocationSuccess(callback)
                return
            } else {
                //请求权限
                rnScope.launchWithGlobalHandler(AppDispatchers.Main) {
                    requestGpsPermission(callback)
                }
            }
        }

    }

    @ReactMethod
    fun getCurrentDomain(callback: Callback) {
        rnScope.launchWithGlobalHandler(AppDispatchers.Main) {
            currentDomain(callback)
        }
    }

    @ReactMethod
    fun getCurrentLocalInfo(callback: Callback) {
        rnScope.launchWithGlobalHandler(AppDispatchers.Main) {
            currentLocalInfo(callback)
        }
    }

    @ReactMethod
    fun showAreaChangePop(map: ReadableMap, callback: Callback) {
        rnScope.launchWithGlobalHandler(AppDispatchers.Main) {
            showAreaChangePopup(callback)
        }
    }

    /**
     * Replies with a map whose status field is the string "0". A React Native Callback may be
     * invoked only once, so this must be the only reply for that call.
     */
    fun gpsLocationFail(callback: Callback) {
        callback.invoke(Arguments.createMap().apply {
            putString("status", "0")
        })
    }

    fun gpsLocationSuccess(callback: Callback) {
        // No dispatcher is passed here, unlike the other launches in this module.
        rnScope.launchWithGlobalHandler {
            locateGps(callback)
        }
    }
}

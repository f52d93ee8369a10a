package compat

// Android Context API 34 (the compat library's Api34 helpers) under the names the app's files use.

import android.content.Context

object ContextApi34 {
    @JvmStatic
    fun getDeviceId(context: Context): Int = context.deviceId

    @JvmStatic
    fun createDeviceContext(context: Context, deviceId: Int): Context = context.createDeviceContext(deviceId)
}

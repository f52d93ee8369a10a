package app.executor3

import android.content.Context
import app.deviceinfo.DeviceInfoCollector
import app.rn.bridge.Navigator

/**
 * The [Navigator] the app registers (KoinDefinition kind 13): the common headers are the device
 * and session facts DeviceInfoCollector collects, field by field, for the RN page.
 */
object ComponentRegistry : Navigator {
    override suspend fun getHeaders(context: Context?): Map<String, String>? =
        DeviceInfoCollector.collectInfo(context, "core/RN").params
}

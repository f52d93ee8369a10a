/*
 * Gives a React Native page its starting data, exposed to JS under MODULE_NAME. The jump protocol
 * is a JSON object built from commonParams and pageParams, and the HTTP headers come from
 * commonHeader encoded as JSON text; each is written into a WritableMap under its own key.
 * initialize and invalidate launch a sync task and a close task on the shared ProtocolConfig
 * scope. obtainInitialParams hands the JS dataType bit set, a fresh map and the callback to
 * ObtainInitialParamsLambda, and isMask tests that bit set against the companion flags.
 */
package com.ok.rn.carrier.modules

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.module.annotations.ReactModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.AppServices
import app.rn.bridge.Navigator
import app.rn.bridge.ObtainInitialParamsLambda
import app.rn.bridge.StringMapJsonEncoder
import nav.params.CommonParams
import org.json.JSONException
import org.json.JSONObject
import protocol.ProtocolCloseTask
import protocol.ProtocolConfig
import protocol.ProtocolSyncTask

@ReactModule(name = WBInitialParams.MODULE_NAME)
class WBInitialParams(
    reactContext: ReactApplicationContext?,
    val commonParams: CommonParams?,
    val pageParams: String?,
    val commonHeader: Navigator?,
) : ReactContextBaseJavaModule(reactContext) {

    // Strips escape backslashes; keeps the original text if the result is not valid JSON.
    private fun handleNestedJson(originProtocol: String?): String? {
        // A null input throws at the !! inside runCatching, so null comes back unchanged. If the
        // stripped text does not parse as a JSON object, the original text is returned. For
        // example, {\"a\":1} becomes {"a":1}.
        return runCatching {
            originProtocol!!.replace("\\", "").also {
                JSONObject(it)
            }
        }.getOrDefault(originProtocol)
    }

    @Throws(JSONException::class)
    fun putJumpProtocolDataToMap(map: WritableMap) {
        // When commonParams is null the object gets no needLogin or clearTop keys.
        val protocolObj = commonParams?.run {
            JSONObject().apply {
                put("needLogin", needLogin)
                put("clearTop", clearTop)
            }
        } ?: JSONObject()
        // A null pageParams nests an empty object. Text that is not a JSON object throws
        // JSONException out of this method, as the @Throws declares.
        protocolObj.put("params", pageParams?.let { JSONObject(it) } ?: JSONObject())
        AppServices.logger.debug("core/RN", null) { "protocol is $protocolObj" }
        map.putString("WB_JUMPER", handleNestedJson(protocolObj.toString()))
    }

    override fun getName() = MODULE_NAME

    override fun initialize() {
        super.initialize()
        val c = reactApplicationContext
        if (c != null) {
            // A null commonParams still adds an empty first entry, while a null pageParams is
            // dropped. So query "a=1" with page params "p" gives "a=1&p", and null common params
            // with "p" gives "&p".
            val url = listOfNotNull(commonParams?.toQueryString() ?: "", pageParams).run {
                joinToString(separator = "&")
            }
            ProtocolConfig.coroutineScope.launch {
                ProtocolSyncTask(c, url).invoke()
            }
        }
    }

    override fun invalidate() {
        super.invalidate()
        // The context is read before the launch, so the close task gets the context held at
        // invalidate time.
        val context: ReactApplicationContext = reactApplicationContext
        ProtocolConfig.coroutineScope.launch {
            ProtocolCloseTask(context).invoke()
        }
    }

    @ReactMethod
    fun obtainInitialParams(dataType: Int, callback: Callback?) {
        if (callback != null) {
            val map = WritableNativeMap()
            // A new main-thread scope is made for each call. With a null callback nothing is
            // launched and JS gets no answer.
            CoroutineScope(Dispatchers.Main).launch {
                ObtainInitialParamsLambda(this@WBInitialParams, dataType, map, callback).invoke(this)
            }
        }
    }

    /**
     * Headers are read on the caller's dispatcher and encoded on IO. On any failure the error is
     * logged and the map gets no WB_HTTP_HEAD entry.
     */
    suspend fun putHttpHeaderDataToMap(map: WritableMap) {
        runCatching {
            val headerMap = commonHeader?.getHeaders(reactApplicationContext)
            val headerString = withContext(Dispatchers.IO) {
                StringMapJsonEncoder(headerMap).encode()
            }
            map.putString("WB_HTTP_HEAD", headerString)
            AppServices.logger.debug("core/RN", null) { "putHttpHeaderDataToMap:$headerString" }
        }.onFailure {
            AppServices.logger.log("core/RN", "putHttpHeaderDataToMap error", it, null)
        }
    }

    /**
     * This is true only when every bit of mask is set. With dataType 6 (4 or 2) and mask 4 it is
     * true; with dataType 2 and mask 4 it is false.
     */
    fun isMask(dataType: Int, mask: Int) = (dataType and mask) == mask

    companion object {
        /**
         * These flags are the values 4, 2 and 1024, and they can be combined with or.
         */
        const val WB_JUMPER = 1 shl 2
        const val WB_HTTP_HEAD = 1 shl 1
        const val WB_ALL_INITIAL_DATA = 1 shl 10
        const val MODULE_NAME = "WBInitialParams"

        /** The debug line putHttpHeaderDataToMap logs for the header text it puts. */
        @JvmStatic
        fun formatHttpHeaderLog(header: String) = "putHttpHeaderDataToMap:$header"

        /** The debug line for the jump protocol JSON putJumpProtocolDataToMap puts (hub app/auth/flow/DispatchFunction kind 27). */
        @JvmStatic
        fun formatProtocolLog(protocol: org.json.JSONObject) = "putJumpProtocolDataToMap:$protocol"
    }
}

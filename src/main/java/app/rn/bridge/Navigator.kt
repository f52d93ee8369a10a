package app.rn.bridge

import android.content.Context

/**
 * Gives React Native pages the app's common request headers (devid, uid, siteid, lat/lon, nettype
 * and so on): WBInitialParams puts them under `WB_HTTP_HEAD`. Registered as a Koin single
 * (LambdaDispatcher, KoinDefinition kind 13) and handed to every carrier package.
 */
interface Navigator {
    /** The common headers for a request made from [context], one entry a field. */
    suspend fun getHeaders(context: Context?): Map<String, String>?
}

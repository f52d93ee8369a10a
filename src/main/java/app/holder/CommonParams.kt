/*
 * Builds the map of login, device, app and locale parameters that H5Params consumers read.
 * getCommonParams runs buildParams on a main-dispatcher scope, and callers that arrive while a
 * build is still running await that same build.
 */
package app.holder

import android.content.Context
import android.os.Build
import app.AppServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import params.H5Params
import java.util.TimeZone

object CommonParams : H5Params {

    private var paramsDeferred: Deferred<MutableMap<String, Any?>>? = null

    /**
     * SupervisorJob keeps one failed build from cancelling the scope for later builds.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Once a build has finished, isActive is false, so the next call starts a fresh build instead
     * of reusing the earlier map.
     */
    override suspend fun getCommonParams(context: Context?): MutableMap<String, Any?> {
        // a build still in progress is shared, otherwise a new one is started
        return if (paramsDeferred?.isActive == true) {
            paramsDeferred!!.await()
        } else {
            scope.async {
                buildParams(context)
            }.also {
                paramsDeferred = it
            }.await()
        }
    }

    suspend fun buildParams(context: Context?): MutableMap<String, Any?> {

        val paramsMap = mutableMapOf<String, Any?>()

        val locale = AppServices.featureToggles.loadLocale()
        // busId is appended to the uid and tk keys, so a busId of 3 gives the keys uid3 and tk3.
        val busId = locale.countryInfo.busId

        // login
        AppServices.restClient.loadSession().run {
            this?.userId?.let {
                paramsMap["uid$busId"] = it
            }
            this?.ticket?.let {
                paramsMap["tk$busId"] = it
            }
        }

        // platform
        paramsMap["machine"] = Build.MODEL
        paramsMap["platform"] = "2"

        // system
        paramsMap["os"] = "android"
        paramsMap["osv"] = Build.VERSION.RELEASE
        // Without a context, the bundle id falls back to an empty string.
        paramsMap["bundleId"] = context?.packageName ?: ""

        // app
        paramsMap["version"] = AppServices.networkClient.getVersionName()
        paramsMap["build"] = "1616620800"
        paramsMap["productId"] = "1"

        // locale
        paramsMap["busId"] = busId.toString()
        paramsMap["language"] = locale.language
        paramsMap["country"] = locale.country
        paramsMap["timeZone"] = TimeZone.getDefault().id

        // Waits on cacheManager for the uuid, so buildParams can suspend at this step.
        paramsMap["uuid"] = AppServices.cacheManager.await()

        paramsMap["channel"] = "googleplay"

        return paramsMap
    }
}

package params

import android.content.Context

/** The common parameters every request to the app's backend carries (user, ticket, device, locale, app). */
interface H5Params {
    suspend fun getCommonParams(context: Context?): MutableMap<String, Any?>
}

package app.chat.dialog

import app.AppServices
import app.analytics.trackEvent

/**
 * 上报 region_close_btn_click
 */
class RegionCloseTracker() {
    /**
     * Sends region_close_btn_click with no extra parameters.
     */
    suspend fun run() {
        trackEvent("region_close_btn_click", null, AppServices.settingsStore)
    }
}

/** The tracking as the coroutine block the country picker launches (app/dispatch9/LambdaDispatcher kind 13). */
@Suppress("UNUSED_PARAMETER")
fun RegionCloseTracker(arity: Int, completion: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { RegionCloseTracker().run() }

/*
 * Sends action and screen-view events to an analytics client, adding headers from the header
 * provider, the current page name and the user id. LoginStateLambda builds the client once,
 * lazily, in an async job on the given scope. Every log call awaits that job before it builds its
 * event. logScreenView sets pageName, and later logAction calls use it for the "page" value.
 * userId is written by the login-state callback that the client setup registers.
 */
package app.actionlog

import analytics.core.AnalyticsEvent
import android.app.Application
import android.os.Bundle
import app.AppServices
import app.coroutine.internal.AppCoroutineScope
import app.header.HeaderProvider
import app.log.logError
import app.tracking.ActionEvent
import kotlinx.coroutines.async
import java.util.concurrent.TimeoutException

class EventTracker(
    val app: Application,
    val scope: AppCoroutineScope,
    val headerProvider: HeaderProvider,
) {

    var pageName: String? = null
    var userId: String? = null

    /**
     * The job starts on first access, not at construction. Both log methods await this same
     * Deferred, so the client is created only once, and a failure there is rethrown by every later
     * await.
     */
    private val headersLazy by lazy {
        scope.async { LoginStateLambda(this@EventTracker).invoke(this) }
    }

    suspend fun logAction(action: ActionEvent) {

        AppServices.cityNavigator.d("WBActionLog", null) {
            "[Tracker] logAction(${action.name}).\n" +
                    "params: ${action.properties}.\n"
        }

        val client = headersLazy.await()

        // The timing covers only header building and bundle filling, not the wait for the client.
        val start = System.currentTimeMillis()

        val headers = headerProvider.invoke(pageName)
            .headers
            .toMutableMap()

        val uid = userId
        if (uid != null) {
            // The user id overwrites any "uid" entry that the provider returned.
            headers["uid"] = uid
        }

        val context = Bundle().apply {
            action.properties?.forEach { param ->
                putString(param.key, param.value)
            }
        }

        // The "page" header is replaced by the current page name, or "-" if there is none
        val page = pageName?.takeIf { pageName -> pageName.isNotEmpty() } ?: "-"

        // Headers are written after the action properties, so a header key replaces a property
        // with the same key.
        headers.forEach { (key, value) ->
            context.putString(key, if (key == "page") page else value)
        }

        val during = System.currentTimeMillis() - start

        // The error is logged only when the checker is enabled, for example when 1200 ms have
        // passed. The event is still sent either way.
        if (AppServices.permissionChecker.isEnabled() && during > 1000) {
            val timeout = TimeoutException("[${action.name}] limit time is 1000ms, but current is ${during}ms")
            AppServices.cityNavigator.logError("WBActionLog", "ActionLog get common header params timeout.", timeout)
        }

        val event = AnalyticsEvent(action.name, context)
        client.trackEvent(event)
    }

    suspend fun logScreenView(screenName: String, pageName: String) {

        // This is set before the await, so these headers and later logAction calls see the new
        // page.
        this.pageName = pageName

        val client = headersLazy.await()

        val context = Bundle()
        // If you are filling in a userid, the case of a logged in user needs to carry the userid.
        val headers = headerProvider.invoke(this.pageName)
            .headers
            .toMutableMap()

        val uid = userId
        if (uid != null) {
            headers["uid"] = uid
        }

        context.putString("screen_name", screenName)

        // Here "page" is passed through unchanged, and a "screen_name" header would overwrite the
        // screen name.
        headers.forEach { (key, value) ->
            context.putString(key, value)
        }

        val event = AnalyticsEvent("screen_view", context)
        client.trackEvent(event)
    }
}

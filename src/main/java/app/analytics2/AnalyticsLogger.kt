/*
 * Sends analytics events to one FirebaseAnalytics instance shared through AnalyticsHolder, adding
 * parameters that pageDataFetcher returns for the current page. logScreenView stores the page and
 * logAction reads it, so actions only carry a page once a screen view has set one. Both methods
 * suspend on the Deferred from readyGate before logging.
 */
package app.analytics2

import android.os.Bundle
import app.AppServices
import app.auth.flow.DispatchFunction
import app.coroutine.internal.CoroutineContextHolder
import app.items2.ResolveDomainLambda
import app.notify.Deferred
import app.platform.DefaultApp
import app.shared.AnalyticsHolder
import app.tracking.AnalyticsEvent
import app.tracking.PageParams
import com.google.firebase.analytics.FirebaseAnalytics
import ok.feature.lambda.SwitchThunk

class AnalyticsLogger(
    val scope: CoroutineContextHolder,
    val pageDataFetcher: ResolveDomainLambda,
) : analytics.FirebaseEventReporter {
    /** The reporter's name in the action log's lines (SwitchThunk kind 21). */
    override val name: String get() = "FirebaseAnalytics"
    val analytics: FirebaseAnalytics = run {
        // Shared instance, created once under the holder's lock
        if (AnalyticsHolder.instance == null) {
            // The check is repeated inside the lock because another thread may have created the
            // instance while this one waited.
            synchronized(AnalyticsHolder.lock) {
                if (AnalyticsHolder.instance == null) {
                    val app = DefaultApp.getInstance()
                    app.ensureActive()
                    AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.context)
                }
            }
        }
        // Not null here, because either the outer check or the locked branch has set it.
        AnalyticsHolder.instance!!
    }
    var currentPage: String? = null
    /**
     * Built on first read in logAction or logScreenView; its value is cast to Deferred and awaited
     * there.
     */
    val readyGate: Lazy<Any?> = lazy(DispatchFunction(this, 10))

    suspend fun logAction(action: AnalyticsEvent) {
        AppServices.cityNavigator.log("WBActionLog", null, SwitchThunk(21, this, action))
        (readyGate.value as Deferred<*>).await()
        System.currentTimeMillis()
        // currentPage is still null if no screen view has been logged yet.
        val extraParams: PageParams = pageDataFetcher.invoke(currentPage) as PageParams
        val bundle = Bundle()
        action.params?.forEach { bundle.putString(it.key, it.value) }
        // A null or empty page becomes "-"; for example, "" gives "-".
        val pageUrl = currentPage?.takeIf { it.isNotEmpty() } ?: "-"
        // Page params are added after the action's params, so a shared key takes the page value,
        // and the "page" key always gets pageUrl. For example, action {page:"x"}, extra {page:"y"}
        // and currentPage "/a" give page "/a".
        extraParams.params.forEach { bundle.putString(it.key, if (it.key == "page") pageUrl else it.value) }
        System.currentTimeMillis()
        AppServices.permissionChecker.isEnabled()
        analytics.logEvent(action.name, bundle)
    }

    suspend fun logScreenView(screenName: String, page: String) {
        // Set before the await, so an action logged while the gate is still pending already uses
        // this page.
        currentPage = page
        (readyGate.value as Deferred<*>).await()
        val bundle = Bundle()
        val extraParams: PageParams = pageDataFetcher.invoke(currentPage) as PageParams
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        for ((key, value) in extraParams.params) {
            bundle.putString(key, value)
        }
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}

/*
 * Sends one analytics event for a horizontal stream item. The caller supplies the event name, and
 * HomeStreamTracker.buildLogParams builds the parameters from the shared tracker state, position,
 * category and item.
 */
package app.home.tracking

import app.AppServices
import app.analytics.AnalyticsEvent
import com.ok.intl.feature.main.screen.home.ui.stream.HomeHorizonStreamItem
import kotlinx.coroutines.CoroutineScope

class HomeStreamEventTracker(
    private val eventName: String,
    private val params: HomeStreamTracker,
    private val position: Int,
    private val category: String,
    private val item: HomeHorizonStreamItem
) {
    suspend operator fun CoroutineScope.invoke() {
        // Because the event name comes from the constructor, this class can report any stream
        // event the caller chooses, all with the same parameter layout.
        val eventParams = HomeStreamTracker.buildLogParams(params, position, category, item)
        AppServices.analytics.track(AnalyticsEvent(eventName, eventParams))
    }
}

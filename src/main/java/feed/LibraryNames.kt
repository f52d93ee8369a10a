@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package feed

import android.content.Context
import androidx.compose.runtime.MutableState
import app.home.tracking.HomeRecommendLoadTracker
import app.home.tracking.HomeRecommendShowTracker
import app.home.tracking.HomeToppicksLoadTracker
import com.ok.intl.feature.main.screen.home.ui.HomeDynamicContentItem
import kotlinx.coroutines.launch

/** Which feed items were shown (the login page's list). */
class FeedTracker {
    val shown = HashSet<Any?>()
}

/** 13: the React view's layout marks it loaded; 24: a home feed item at position p1 came into view (its reports). */
class PairActions(val kind: Int, val a: Any?, val b: Any?) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        if (kind == 13) (b as MutableState<Any?>).value = true
        if (kind == 24) {
            // An out-of-range index gives null, so nothing is tracked.
            val item = ((a as androidx.compose.runtime.State<*>).value as home.HomeAggregateData).dynamicContentList.getOrNull(p1 as Int) ?: return
            val tracker = (b as home.HomeViewModel).locationJobs
            // Horizontal streams track a top-picks load; other item types are ignored.
            if (item is HomeDynamicContentItem.HorizonStream) {
                tracker.analytics.launch { with(HomeToppicksLoadTracker) { invoke() } }
            } else if (item is HomeDynamicContentItem.WaterFallFeed) {
                // The recommend load is tracked only for the first feed, but every waterfall item
                // is tracked as shown.
                if (item.feedIndex == 0) tracker.analytics.launch { with(HomeRecommendLoadTracker) { invoke() } }
                tracker.analytics.launch { with(HomeRecommendShowTracker(tracker, item)) { invoke() } }
            }
        }
    }
}

/** Kind 9: the page's RN root host, for the AndroidView factory (taken from the holder it was in when the page comes back). */
class ValueCallbacks(val host: reactconfig.ReactHost, val kind: Int) : Function1<Context, android.view.View> {
    override fun invoke(p1: Context): android.view.View = host.also { (it.parent as? android.view.ViewGroup)?.removeView(it) }
}

/** A home grid's waterfall feed cell (ok/feature/lambda/SwitchLambda kind 6): app/home/stream's feed content. */
fun WaterFallItem(feed: com.ok.intl.feature.main.screen.home.ui.HomeDynamicContentItem.WaterFallFeed): @androidx.compose.runtime.Composable (Any?) -> Unit =
    { app.home.stream.waterFallFeedContent(feed) }

@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package feed

import android.content.Context
import androidx.compose.runtime.MutableState

/** Which feed items were shown (the login page's list). */
class FeedTracker {
    val shown = HashSet<Any?>()
}

/** 13: the React view's layout marks it loaded; 24: a feed item's action (nothing beyond the item's own page). */
class PairActions(val kind: Int, val a: Any?, val b: Any?) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        if (kind == 13) (b as MutableState<Any?>).value = true
    }
}

/** Kind 9: the React host's root view for the AndroidView factory. */
class ValueCallbacks(val host: reactconfig.ReactHost, val kind: Int) : Function1<Context, android.view.View> {
    override fun invoke(p1: Context): android.view.View = host.createView(p1)
}

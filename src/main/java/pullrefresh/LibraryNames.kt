@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pullrefresh

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Re-runs PullRefreshLayout with the captured arguments. */
class PullRefreshRestarter(val modifier: Modifier, val refreshing: Boolean, val onRefresh: Function0<*>, val threshold: Float, val indicator: lambda.ComposableLambda, val content: lambda.ComposableLambda, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = app.screen.PullRefreshLayout(modifier, refreshing, onRefresh, threshold, indicator, content, composer, updateChangedFlags(changed or 1))
}

/** The indicator's height effect: the first commit's app/status/ProgressAnimation (the pulled fraction of the threshold, eased past a full pull). */
@Suppress("UNUSED_PARAMETER")
fun IndicatorHeightEffect(state: refresh.RefreshState, thresholdPx: Float, height: MutableFloatState, continuation: Continuation<*>?) =
    app.status.ProgressAnimation(state, thresholdPx, height)

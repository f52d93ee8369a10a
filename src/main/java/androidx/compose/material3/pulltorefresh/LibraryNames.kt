@file:Suppress("UNCHECKED_CAST")

package androidx.compose.material3.pulltorefresh

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.pullToRefresh (the PullToRefreshElement it builds), threshold as Dp in a Float. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
fun PullToRefreshElement(isRefreshing: Boolean, onRefresh: Function0<*>, enabled: Boolean, state: PullToRefreshState, threshold: Float): Modifier =
    Modifier.pullToRefresh(isRefreshing, state, enabled, threshold.dp, onRefresh as () -> Unit)

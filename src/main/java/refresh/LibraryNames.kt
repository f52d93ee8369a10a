package refresh

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.saveable.Saver

// Material3's pull-to-refresh state under the names AppScreens.kt uses.

@OptIn(ExperimentalMaterial3Api::class)
class RefreshState(val state: PullToRefreshState = PullToRefreshState()) : PullToRefreshState by state {
    /** The pulled distance as a fraction of the threshold. */
    val offset: Offset get() = Offset(this)

    class Offset(val state: RefreshState) {
        fun currentValue(): Any = state.distanceFraction
    }

    companion object {
        @JvmField val SAVER: Saver<RefreshState, Float> = Saver({ it.distanceFraction }, { RefreshState() })
    }
}

@OptIn(ExperimentalMaterial3Api::class)
object RefreshStateFactory {
    @JvmField val INSTANCE: Function0<RefreshState> = { RefreshState() }
}

object RefreshConstants {
    @JvmField val MARKER: Any = Any()
}

/** A view model whose refresh runs one job at a time (ok.feature.lambda.MultiLambda's last kind starts it); no file in the tree defines one. */
abstract class RefreshViewModel : androidx.lifecycle.ViewModel() {
    var job: kotlinx.coroutines.Job? = null
    abstract suspend fun refreshData()
}

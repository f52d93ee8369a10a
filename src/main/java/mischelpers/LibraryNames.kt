package mischelpers

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer

// A page's scroll effect under the renamed name the app's files use.

object MiscHelpers {
    /** The same scroll effect as topbar.TopBars.ScrollEffect. */
    @JvmStatic fun trackScroll(state: ScrollState, composer: Composer, changed: Int) = topbar.TopBars.ScrollEffect(state, composer, changed)
}

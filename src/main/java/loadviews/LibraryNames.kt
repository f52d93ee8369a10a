package loadviews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ui.state.ErrorInfo

// The app's error page view under the name ok/feature/lambda/PopDialogContent calls it by.

object LoadStateViews {
    /** errorview.ErrorPanel(info, onRetry, modifier), lowered; defaults bit 1 = onRetry (none), bit 2 = modifier. */
    @JvmStatic fun ErrorStateView(info: ErrorInfo, onRetry: (() -> Unit)?, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        (@Composable { errorview.ErrorPanel(info, onRetry ?: {}, modifier ?: Modifier) } as (Composer, Int) -> Unit)(composer, 1)
}

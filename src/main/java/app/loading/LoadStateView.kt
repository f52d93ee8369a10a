package app.loading

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.loadstate.ErrorState
import app.loadstate.LoadState
import app.loadstate.NoMoreState
import com.ok.intl.R
import loadmore.LoadingState

/**
 * A list footer's load state as app/map/MapComposeLambda kinds 3 and 4 draw it (lowered: modifier, state, three
 * unused slots, onRetry, composer, changed, defaults): loading, no more items, or a failed page whose tap retries;
 * an idle state draws nothing. A state without its own text takes the home feed's.
 */
object LoadStateView {
    @JvmStatic fun content(
        modifier: Modifier?, state: LoadState, a: Any?, b: Any?, c: Any?, onRetry: (() -> Unit)?,
        composer: Composer, changed: Int, defaults: Int,
    ) = (@Composable {
        val padded = (modifier ?: Modifier).padding(12.dp)
        when (state) {
            is LoadingState -> Text(stringResource(state.textRes ?: R.string.category_loading), padded)
            is NoMoreState -> Text(stringResource(state.textRes ?: R.string.home_no_more), padded)
            is ErrorState -> Text(stringResource(state.textRes ?: R.string.home_load_failed), Modifier.clickable { onRetry?.invoke() }.then(padded))
        }
    } as (Composer, Int) -> Unit)(composer, 1)
}

package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.rememberNavController
import app.items2.ContentLambda
import com.ok.intl.WubaMainActivity
import org.koin.compose.KoinContext

/**
 * The main activity's content: the nav controller, the start state of its MainViewModel, and the
 * app's content inside Koin's context (app/map/ComposeContentLambda.kt kind 4 runs it too).
 */
class ActivityContent(private val activity: WubaMainActivity) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 3) != 2 || !composer.skipping) {
            @Suppress("UNCHECKED_CAST")
            (@Composable {
                val navController = rememberNavController()
                // Reading the Lazy value creates the
                // MainViewModel on first use.
                val uiState = activity.viewModelDelegate.value.uiState.collectAsState()
                KoinContext { ContentLambda(navController, uiState, 1).invoke(currentComposer, 0) }
            } as (Composer, Int) -> Unit)(composer, 1)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

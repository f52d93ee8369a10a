package favorite

import app.AppServices
import app.format.StringBuilderHelper
import kotlinx.coroutines.CoroutineScope

class LogNoNetworkClick {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val settingsStore = AppServices.settingsStore

        // Tracks the no-network click with no extra parameters.
        StringBuilderHelper.track("no_network_click", null, settingsStore)
    }
}

package favorite

import app.AppServices
import app.format.StringBuilderHelper
import kotlinx.coroutines.CoroutineScope

class LogNoNetworkShow {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val settingsStore = AppServices.settingsStore
        // Tracks that the no-network view was shown, with no extra parameters.
        StringBuilderHelper.track("no_network_show", null, settingsStore)
    }
}

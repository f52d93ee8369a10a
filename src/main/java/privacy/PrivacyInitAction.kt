package privacy

import app.AppServices
import kotlinx.coroutines.CoroutineScope

/** Records consent: the privacy access slot's startUpdates stores the accepted mode. */
class PrivacyInitAction : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // All work is delegated to the privacy access slot.
        AppServices.eventBus.startUpdates()
    }
}

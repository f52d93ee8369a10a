package privacy

import app.AppServices

class PrivacyInitAction {
    suspend fun run() {
        // All work is delegated to the shared event bus.
        AppServices.eventBus.startUpdates()
    }
}

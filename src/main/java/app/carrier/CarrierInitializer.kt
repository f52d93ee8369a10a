package app.carrier

import app.AppServices
import app.request.RequestFactory
import app.util5.ReactUtils

class CarrierInitializer {
    /**
     * Suspends until loadCommonParams finishes; each call creates new request objects.
     */
    suspend fun initialize() {
        ReactUtils.loadCommonParams(
            AppServices.resourceProvider,
            null,
            RequestFactory.create(),
            RequestFactory.createContent()
        )
    }
}

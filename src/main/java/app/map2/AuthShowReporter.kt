/*
 * Sends one analytics event when the location prompt is shown, named from the page's source and
 * carrying the alert type. It can run as a coroutine body taking a scope, or be called directly.
 */
package app.map2

import app.AppServices
import app.analytics.AnalyticsEvent

internal class AuthShowReporter(
    private val viewModel: MapLocationViewModel,
    private val alertType: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The lowered launch's shape (app/map2/ViewModelActions' other kinds): the continuation slot is unused. */
    constructor(viewModel: MapLocationViewModel, alertType: String, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, alertType)

    /**
     * The scope is ignored, so both entry points send the same event.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        AppServices.settingsStore.track(
            AnalyticsEvent(
                name = "${viewModel.pageTransParams.source}_authorization_location_show",
                params = mapOf("alert_type" to alertType)
            )
        )
    }
}

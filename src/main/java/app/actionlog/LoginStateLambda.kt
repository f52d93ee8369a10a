/*
 * Builds EventTracker's analytics client. It fills the owner's userId from the current session and
 * registers the same callback for login-state changes. It then configures the client with a logger
 * and a lazily computed common header, which is taken from the header provider with no page name.
 */
package app.actionlog

import analytics.core.AnalyticsClient
import analytics.core.Configuration
import app.AppServices
import app.concurrent.LazySuspend
import app.logging.AppLogger
import app.login.bridge.LoginEvent
import kotlinx.coroutines.CoroutineScope

class LoginStateLambda(private val owner: EventTracker) : suspend (CoroutineScope) -> AnalyticsClient {
    /** The form app/auth/flow/DispatchFunction kind 13 starts (its completion is unused). */
    constructor(owner: EventTracker, completion: Any?) : this(owner)

    override suspend operator fun invoke(scope: CoroutineScope): AnalyticsClient {
        val callback: suspend (Map<String, Any?>?) -> Unit = {
            owner.userId = AppServices.loginClient.loadSession()?.userId
        }

        // The callback is run once directly, so userId is set before any login-state event
        // arrives.
        callback.invoke(null)
        AppServices.loginClient.register(LoginEvent.LOGIN_STATE_CHANGE, callback)

        val logger = AppLogger()
        val commonHeader = LazySuspend {
            owner.headerProvider.invoke(null).headers
        }
        val configuration = Configuration()
        configuration.logger = logger
        configuration.commonHeader = commonHeader

        return AnalyticsClient(owner.app, configuration)
    }
}

package app.analytics2

import app.AppServices
import app.login.bridge.LoginEvent
import app.notify.CoroutineScope
import com.dortefen.service.api.login.LoginInfo

/** Syncs Firebase Analytics user Id with login state via suspend callback. */
class LoginStateObserver(private val owner: AnalyticsLogger) :
    suspend (CoroutineScope) -> Any? {
    /** The form app/auth/flow/DispatchFunction kind 10 starts (its completion is unused). */
    constructor(owner: AnalyticsLogger, completion: Any?) : this(owner)

    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        // The argument is ignored. Each call re-reads the session, and a missing session passes a
        // null user id.
        val setUserId: suspend (Map<*, *>?) -> Unit = {
                    _ ->
                owner.analytics.setUserId(
                    (AppServices.restClient.loadSession() as LoginInfo?)?.userId,
                )
            }

        // Sync immediately with current state
        setUserId(null)
        // Subscribe to login state changes
        AppServices.restClient.observe(LoginEvent.LOGIN_STATE_CHANGE, setUserId)

        return Unit
    }
}

/*
 * Suspending callback that logs the given user out through LoginSession, passing the user id, the
 * ticket and the reason code.
 */
package app.login

import app.login5.LoginSession
import com.dortefen.service.api.login.LoginInfo

internal class TicketVerifyLambda(
    private val loginInfo: LoginInfo,
    private val reason: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        LoginSession.logout(
            loginInfo.userId,
            loginInfo.ticket,
            reason
        )
    }
}

package app.login2

import app.AppServices

object LoginCancelTask {
    suspend fun run() {
        AppServices.resourceProvider.submit()
        
        AppServices.cityNavigator.log("Login.LoginConnector", null) { "send login cancel  ${LoginRunner.loginDeferred}" }

        // Does nothing when no login is pending. Completing an already completed deferred has no
        // effect.
        LoginRunner.loginDeferred?.complete(LoginCancelReason.CANCELLED)
    }
}

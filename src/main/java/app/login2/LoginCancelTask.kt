/*
 * Calls resourceProvider.submit(), logs, then completes any login that LoginRunner.login is
 * waiting on with CANCELLED.
 */
package app.login2

import logging2.DataStateSerializerFactory
import app.AppServices

object LoginCancelTask {
    suspend fun run() {
        AppServices.resourceProvider.submit()
        
        AppServices.cityNavigator.log("Login.LoginConnector", null, DataStateSerializerFactory(5))

        LoginRunner.loginDeferred?.complete(LoginCancelReason.CANCELLED)
    }
}

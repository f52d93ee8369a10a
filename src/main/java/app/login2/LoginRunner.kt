/*
 * Opens the core/login page, then suspends until another caller completes the shared
 * loginDeferred, and returns whatever value completes it. LoginCancelTask and LoginViewModel
 * complete it with CANCELLED.
 */
package app.login2

import logging2.DataStateSerializerFactory
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import app.AppServices
import kotlinx.coroutines.CompletableDeferred
import nav.params.TransitionOptions

object LoginRunner {
    var loginDeferred: CompletableDeferred<Any?>? = null
    /** The pending login as the log lines name it (DataStateSerializerFactory kinds 3 to 5). */
    val loginSource get() = loginDeferred

    suspend fun login(needLogin: Boolean): Any? {
        // Zero-length fades make the page appear and leave with no visible transition when no
        // login is needed.
        val opts = if(!needLogin) TransitionOptions(enterAnim = fadeIn(
            tween(0)), exitAnim = fadeOut(tween(0))) else null

        AppServices.resourceProvider.openWithParams("core/login", null, null, opts)
        val deferred = CompletableDeferred<Any?>()
        
        // Set before awaiting so the cancel paths, which complete whichever deferred is current,
        // can end this call.
        loginDeferred = deferred
        
        AppServices.cityNavigator.log("Login.LoginConnector", null, DataStateSerializerFactory(4))
        
        return deferred.await()
    }
}

package app.login2

import animation.RequestFactory
import app.AppServices
import app.lambdas.AnimationRunner
import kotlinx.coroutines.CompletableDeferred
import logging2.DataStateSerializerFactory
import nav.params.TransitionOptions

object LoginRunner {
    var loginDeferred: CompletableDeferred<Any?>? = null

    /**
     * Opens the login screen, then suspends until loginDeferred is completed. Each call replaces
     * loginDeferred, so an earlier pending login can no longer be completed through it.
     */
    suspend fun login(needLogin: Boolean): Any? {
        val opts = if(!needLogin) TransitionOptions(enterAnim = RequestFactory.enterAnimation(
            AnimationRunner.create(0)), exitAnim = RequestFactory.exitAnimation(AnimationRunner.create(0))) else null

        AppServices.resourceProvider.navigate("core/login", null, null, opts)
        val deferred = CompletableDeferred<Any?>()
        
        loginDeferred = deferred
        
        AppServices.cityNavigator.log("Login.LoginConnector", null, DataStateSerializerFactory(4))
        
        return deferred.await()
    }
}

/*
 * Used as a coroutine exception handler, it logs each throwable it receives under a fixed
 * ReactNative tag and ignores the coroutine context.
 */
package bundle

import app.AppServices
import privacy.WBPrivacyAccessModeSerializerFactory
import kotlin.coroutines.CoroutineContext

object ExceptionLogger : (CoroutineContext, Throwable) -> Unit {
    override fun invoke(coroutineContext: CoroutineContext, throwable: Throwable) {
        AppServices.cityNavigator.log("ReactNative.ExceptionHandler", throwable, WBPrivacyAccessModeSerializerFactory(25))
    }
}

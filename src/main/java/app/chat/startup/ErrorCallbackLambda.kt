/*
 * Builds the failure callbacks handed to network, channel and lock code. Each factory captures its
 * targets and returns a three-argument function that logs or forwards when it fires.
 */
package app.chat.startup

import android.content.Context
import android.util.Log
import app.AppServices
import app.chat.ui.ComposeUtils
import coroutine.UndeliveredElements
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import lock.OwnedMutex
import lock.OwnerContinuation
import login.LoginViewModel

internal object ErrorCallbackLambda {
    /**
     * The Ref is read when the callback runs, not when it is built, so a result stored in it later
     * is still seen. The throwable is logged but not forwarded.
     */
    fun loginFailure(viewModel: LoginViewModel, result: Ref.ObjectRef<String?>): Function3<String?, Throwable?, Int?, Unit> =
        { message, throwable, httpStatusCode ->
            Log.i(viewModel.logTag, "message: $message, throwable: $throwable, httpStatusCode: $httpStatusCode")
            LoginViewModel.onRequestFailed(viewModel, result.element, message, httpStatusCode)
        }

    /**
     * Logs the message and status code, drops the throwable, then lets the view model handle the
     * failed location lookup.
     */
    fun geolocationFailure(viewModel: CitySelectViewModel, context: Context): Function3<String?, Throwable?, Int?, Unit> =
        { message, _, httpStatusCode ->
            ComposeUtils.logError(AppServices.cityNavigator, viewModel.tag, "geoLocation: message: $message, httpStatusCode: $httpStatusCode", null, 12)
            viewModel.onGeolocationFailed(context)
        }

    /**
     * Both the exception and the element passed at call time are ignored. The captured handler and
     * element are used with the coroutine context.
     */
    fun undeliveredElement(onUndeliveredElement: Function1<*, *>, element: Any?): Function3<Throwable, Any?, CoroutineContext, Unit> =
        { _, _, context ->
            UndeliveredElements.call(onUndeliveredElement, element, context)
        }

    /**
     * The owner field is set to the continuation's owner first, and the unlock then uses that same
     * owner.
     */
    fun ownerRelease(mutex: OwnedMutex, continuation: OwnerContinuation): Function3<Throwable, Unit, CoroutineContext, Unit> =
        { _, _, _ ->
            OwnedMutex.OWNER_UPDATER.set(mutex, continuation.owner)
            mutex.unlock(continuation.owner)
        }
}

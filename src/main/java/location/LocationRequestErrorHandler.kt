/*
 * Handles a failed location request by finishing it once: it marks the completed flag, cancels the
 * pending timeout task and location updates, and dispatches a Failure holding the exception
 * message.
 */
package location

import android.os.Handler
import app.chat.util2.TimeoutTask
import app.dispatch9.LambdaDispatcher
import app.result.Failure
import app.result.LocationResult
import com.google.android.gms.tasks.OnFailureListener
import kotlin.jvm.internal.Ref

/**
 * Error callback for location request failures
 */
internal class LocationRequestErrorHandler(
    private val completed: Ref.BooleanRef,
    private val handler: Handler,
    private val timeoutTask: TimeoutTask,
    private val service: LocationService,
    private val callback: LocationUpdateCallback,
    private val resultCallback: LambdaDispatcher
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // Because the flag is set first, any later call here does nothing.
        if (!completed.element) {
            completed.element = true
            handler.removeCallbacks(timeoutTask)
            service.fusedLocationClient.value.removeLocationUpdates(callback)
            val errorResult = LocationResult(Failure(e.message))
            resultCallback.invoke(errorResult)
        }
    }
}

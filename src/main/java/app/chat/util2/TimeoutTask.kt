package app.chat.util2

import app.result.Failure
import app.result.LocationResult
import location.LocationService
import location.LocationUpdateCallback
import kotlin.jvm.internal.Ref

/**
 * Posted when a location request starts: if no update or error has completed the request by then,
 * it stops the updates and reports a timeout failure.
 */
internal class TimeoutTask(
    private val completed: Ref.BooleanRef,
    private val service: LocationService,
    private val callback: LocationUpdateCallback,
    private val resultCallback: app.dispatch9.LambdaDispatcher
) : Runnable {
    override fun run() {
        if (!completed.element) {
            completed.element = true
            service.fusedLocationClient.value.removeLocationUpdates(callback)
            resultCallback.invoke(LocationResult(Failure("Location request timeout")))
        }
    }
}

/*
 * Exposes calls into a MeasurementImpl as Guava ListenableFutures. Each of registerTrigger,
 * registerSource and getMeasurementApiStatus starts an async block on a newly created scope using
 * the Default dispatcher, then passes the resulting deferred to
 * ComposeUtils.deferredToListenableFuture. The returned future settles when that block finishes.
 */
package app.measurement

import app.adservices.DeletionRequest
import app.adservices.MeasurementImpl
import app.adservices.WebSourceRegistrationRequest
import app.adservices.WebTriggerRegistrationRequest
import app.chat.ui.ComposeUtils
import app.notify.AppDispatchers
import app.notify.ScopeFactory
import app.notify.async
import android.net.Uri
import android.view.InputEvent
import com.google.common.util.concurrent.ListenableFuture

class MeasurementManagerFutures(val measurementImpl: MeasurementImpl) {

    fun registerTrigger(trigger: Uri): ListenableFuture<*> {
        // Each call creates its own scope, so requests do not share one; the returned future
        // settles once measurementImpl.registerTrigger returns or throws inside the async block.
        return ComposeUtils.deferredToListenableFuture(ScopeFactory.create(AppDispatchers.Default).async {
            measurementImpl.registerTrigger(trigger)
        })
    }

    /**
     * event may be null and is passed unchanged to measurementImpl.registerSource.
     */
    fun registerSource(attributionSource: Uri, event: InputEvent?): ListenableFuture<*> {
        return ComposeUtils.deferredToListenableFuture(ScopeFactory.create(AppDispatchers.Default).async {
            measurementImpl.registerSource(attributionSource, event)
        })
    }

    fun deleteRecords(deletionRequest: DeletionRequest): ListenableFuture<*> {
        throw NullPointerException()
    }

    /**
     * Uses the same scope-per-call pattern as the register methods; the status value comes from
     * the async block's result.
     */
    fun getMeasurementApiStatus(): ListenableFuture<*> {
        return ComposeUtils.deferredToListenableFuture(ScopeFactory.create(AppDispatchers.Default).async {
            measurementImpl.getMeasurementApiStatus()
        })
    }

    fun registerWebSource(request: WebSourceRegistrationRequest): ListenableFuture<*> {
        throw NullPointerException()
    }

    fun registerWebTrigger(request: WebTriggerRegistrationRequest): ListenableFuture<*> {
        throw NullPointerException()
    }
}

/*
 * Runs a request through the owner as a ServiceHost, throwing CallStateException unless the
 * context's UploadJob exists and is active.
 */
package coroutine.util

import app.http.call.CallStateException
import app.jobs.ServiceHost
import app.network2.ServiceRequest
import app.notify.UploadJob

suspend fun execute(
    owner: SingleSiteState,
    req: ServiceRequest
): Any? {
    if (owner.coroutineContext[UploadJob]?.isActive != true) throw CallStateException()
    else {
        return (owner as ServiceHost).execute(req)
    }
}

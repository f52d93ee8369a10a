/*
 * Waits for the owner's UploadJob, found under JobKey, to finish. Whether the wait ends normally
 * or not, it then evicts every client's pooled connections, shuts down each client's dispatcher
 * executor and closes the owner's dispatcher value.
 */
package app.jobs

import app.notify.CoroutineScope
import app.notify.JobKey
import app.notify.UploadJob
import java.io.Closeable
import java.util.concurrent.ThreadPoolExecutor

suspend fun <T : CoroutineScope> T.shutdownSuspendLambda(owner: BitmapStore) {
    try {
        // If no job is present, !! throws, and the cleanup in finally still runs.
        val job = owner.context[JobKey]!! as UploadJob
        job.join()
    } finally {
        val iterator = owner.clients.entries
        for ((_, callFactory) in iterator) {
            callFactory.connectionPool.evictAll()
            (callFactory.dispatcher.executorService() as ThreadPoolExecutor).shutdown()
        }
        val store = owner.dispatcher.value
        (store as Closeable).close()
    }
}

/*
 * A no-argument factory type with two builders bound to a client. One gives a coroutine scope
 * whose SupervisorJob keeps a failing child from cancelling the others, with uncaught errors sent
 * to the client's handler. The other gives an UploadHolder linked back to the client.
 */
package analytics.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import upload.UploadHolder

fun interface ServiceHolderFactory<out T : Any> : Function0<T> {

    companion object {
        fun androidScopeFactory(analyticsClient: AnalyticsClient): ServiceHolderFactory<CoroutineScope> =
            ServiceHolderFactory {
                CoroutineScope(SupervisorJob() + analyticsClient.exceptionHandler)
            }

        fun uploadManagerFactory(analyticsClient: AnalyticsClient): ServiceHolderFactory<UploadHolder> =
            ServiceHolderFactory {
                UploadHolder().also { it.analyticsClient = analyticsClient }
            }
    }
}

/*
 * Acts as the handler the dispatcher calls with each AppState, choosing its work by kind. Kind 0
 * treats receiver as a StartupAnalyticsPlugin and starts its uploader. Every other kind treats
 * receiver as a QueuedEventPlugin and releases its buffered events. The continuation argument is
 * never used, and Unit is returned, so all work happens synchronously inside invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package analytics

import analytics.logging.AppLogger
import android.util.Log
import app.notify.CoroutineBuilders
import app.upload.FlushCheckLambda
import app.upload.UploadFilesByBatchLambda
import app.chat.util2.CommonUtils
import analytics.core.AppState
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference

class StateDispatchReference(
	arity: Int,
	receiver: Any?,
	owner: Class<*>,
	name: String,
	signature: String,
	flags: Int,
	private val kind: Int
) :
	AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
	Function2<Any?, Any?, Any?>,
	SuspendFunction {

	// Runs the app-state handler of the plugin selected by kind.
	override operator fun invoke(appState: Any?, continuation: Any?): Any? {
		when (kind) {
			0 -> {
				val plugin = receiver as StartupAnalyticsPlugin
				val uploader = plugin.state
				// The isAnalyticsRunning flag makes the start happen once per uploader, and any
				// AppState value triggers it. Later updates fall through and do nothing.
				if (uploader != null && !uploader.isAnalyticsRunning) {
					uploader.isAnalyticsRunning = true
					// If an earlier run left either channel closed, both are replaced together so
					// sends and receives use fresh channels.
					if (uploader.eventChannel.isClosedForSend || uploader.eventChannel.isClosedForReceive) {
						uploader.eventChannel = CommonUtils.createChannel(Int.MAX_VALUE, 6, null)
						uploader.pendingChannel = CommonUtils.createChannel(Int.MAX_VALUE, 6, null)
					}
					val client = uploader.config
					uploader.flushPolicies.forEach { it.schedule(client) }
					CoroutineBuilders.launch(client.getScope(), client.ioDispatcher.value, null, FlushCheckLambda(uploader, null), 2)
					CoroutineBuilders.launch(client.getScope(), client.defaultDispatcher.value, null, UploadFilesByBatchLambda(uploader, null), 2)
				}
			}
			else -> {
				val state = appState as AppState
				val handler = receiver as QueuedEventPlugin
				AppLogger.log(Log.INFO, "Analytics starting = ${state.running}")
				// Started mirrors running. A later update with running false makes
				// QueuedEventPlugin buffer again.
				handler.started.set(state.running)
				if (handler.started.get() == true && !handler.pendingEvents.isEmpty()) {
					do {
						val event = handler.pendingEvents.poll()
						// poll can return null if another thread emptied the queue after the
						// isEmpty check, hence the null-safe call.
						event?.let { handler.analytics.trackEvent(it) }
					} while (!handler.pendingEvents.isEmpty())
				}
			}
		}
		return Unit
	}
}

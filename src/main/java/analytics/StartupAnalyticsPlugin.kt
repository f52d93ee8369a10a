/*
 * Builds a LogUploader from the client's settings and four reporting strategies, then waits for
 * app-state updates before uploading starts. attach resolves the settings and stores the uploader
 * in state. It then launches a main-dispatcher coroutine that subscribes to AppState with a kind-0
 * StateDispatchReference. That reference schedules the strategies and starts the upload loops.
 * onEvent only forwards events into the uploader's channel and returns them unchanged, so nothing
 * is uploaded before the state update arrives.
 */
package analytics

import app.analytics.reporting.CountThresholdStrategy
import app.analytics.reporting.LaunchReportStrategy
import app.analytics.reporting.ReportingStrategy
import app.analytics.reporting.StartupReportStrategy
import app.analytics.reporting.TimedReportStrategy
import plugin.PluginStage as ChatComposeHelpers
import app.collections.ArrayUtils
import config.SettingsApi as UiHelpers
import app.notify.AppDispatchers
import app.notify.CoroutineBuilders
import app.store.Subscriber
import app.upload.LogUploader
import analytics.core.AnalyticsClient
import analytics.core.AnalyticsEvent
import analytics.core.AppState

class StartupAnalyticsPlugin : Subscriber, ImageItem {

	var state: LogUploader? = null

	override fun attach(client: AnalyticsClient) {

		var config0 = client.settings
		config0 ?: run {
			config0 = UiHelpers.readSettingsFromPreferences(client.pipeline)
		}

		// Throws if both client.settings and the preferences fallback are null.
		val config = config0!!

		var ci = CountThresholdStrategy(config.flushThreshold)
		// The interval is multiplied into a Long, so 30 becomes 30000 without Int overflow for
		// large values.
		val ti = TimedReportStrategy(config.flushInterval * 1000L)

		val flushPolicies: List<ReportingStrategy> =
			ArrayUtils.listOf(
				LaunchReportStrategy(),
				ci, ti,
				StartupReportStrategy()
			)

		val uploader = LogUploader(client, flushPolicies)
		this.state = uploader

		CoroutineBuilders.launch(client.getScope(), client.mainDispatcher.value, null, {
			client.getDispatcher().subscribe(
				this@StartupAnalyticsPlugin,
				AppState::class,
				true,
				AppDispatchers.shared,
				StateDispatchReference(
					2,
					this@StartupAnalyticsPlugin,
					StartupAnalyticsPlugin::class.java,
					"onAppStateUpdate",
					"onAppStateUpdate(Lcom/dortefen/analytics/AppState;)V",
					4, 0
				)
			)
		}, 2)
	}

	override val type: ChatComposeHelpers get() = UiState.uploading

	override fun onEvent(event: AnalyticsEvent): AnalyticsEvent {
		// Before attach, state is null and the event is silently skipped. A failed trySend on a
		// full or closed channel is also ignored, but the event is still returned.
		this.state?.eventChannel?.trySend(event)
		return event
	}
}

package analytics

import analytics.core.AnalyticsClient
import analytics.core.AnalyticsEvent
import plugin.PluginStage

/** A plugin of the analytics client: attached once when registered, then given the events of its stage. */
interface Plugin {
    val type: PluginStage

    fun attach(client: AnalyticsClient)

    /** The event for the next stage; null holds it back. */
    fun onEvent(event: AnalyticsEvent): AnalyticsEvent?
}

/** The plugin type under the name the plugins implement. */
typealias ImageItem = Plugin

/** The stages the two plugins serve: queueing until started, then sending to the uploader. */
object UiState {
    val queueing = PluginStage.PRE_TRACK
    val uploading = PluginStage.SEND
}

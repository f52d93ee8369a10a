package analytics.core

import plugin.AnalyticsPlugin
import analytics.StartupAnalyticsPlugin
import app.upload.LogUploader

/**
 * Sends the flush marker to the uploader of a startup plugin
 */
object DismissHandler : (AnalyticsPlugin) -> Unit {
    override fun invoke(plugin: AnalyticsPlugin) {
        if (plugin is StartupAnalyticsPlugin) {
            // Other plugin types, or a missing state or channel, are ignored.
            plugin.state?.eventChannel?.trySend(LogUploader.FLUSH_MARKER)
        }
    }
}

package upload

import analytics.Plugin
import analytics.core.AnalyticsClient
import analytics.core.AnalyticsEvent
import java.util.concurrent.CopyOnWriteArrayList
import plugin.PluginStage

/** The analytics client's plugins: attached when registered, run stage by stage on each event. */
class UploadHolder {
    lateinit var analyticsClient: AnalyticsClient
    private val plugins = CopyOnWriteArrayList<Plugin>()

    fun register(plugin: Plugin) {
        plugins.add(plugin)
        plugin.attach(analyticsClient)
    }

    fun invokeOnPlugins(action: (Plugin) -> Unit) = plugins.forEach(action)

    /** The event after the plugins of [stage], in registration order; null once one holds it back. */
    fun applyStage(stage: PluginStage, event: AnalyticsEvent?): AnalyticsEvent? {
        var result = event
        for (plugin in plugins) {
            if (plugin.type == stage) result = result?.let { plugin.onEvent(it) }
        }
        return result
    }
}

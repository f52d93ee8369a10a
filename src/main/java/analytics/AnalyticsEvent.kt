package analytics

/**
 * The action-log event as the city selector's trackers build it (`analytics.AnalyticsEvent(name, params)`,
 * params of any value type): the values go to the log as text.
 */
fun AnalyticsEvent(name: String, params: Map<String, Any?>?): app.analytics.AnalyticsEvent =
    app.analytics.AnalyticsEvent(name, params?.mapValues { it.value?.toString() })

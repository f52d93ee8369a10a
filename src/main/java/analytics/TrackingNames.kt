package analytics

/**
 * The action-log event as the city selector's trackers build it (`analytics.AnalyticsEvent(name, params)`,
 * params of any value type): the values go to the log as text.
 */
fun AnalyticsEvent(name: String, params: Map<String, Any?>?): app.analytics.AnalyticsEvent =
    app.analytics.AnalyticsEvent(name, params?.mapValues { it.value?.toString() })

/**
 * The Firebase Analytics reporter that SwitchThunk kind 21's log line names ([name]): the first commit's
 * app/analytics2/AnalyticsLogger (its ready gate is kind 10 of app/auth/flow/DispatchFunction).
 */
interface FirebaseEventReporter {
    val name: String
}

package app.analytics

/** Sends the action-log event [name] with its [params] (null: none) through [log]. */
suspend fun trackEvent(name: String, params: Map<String, String?>?, log: ActionLog) = log.track(AnalyticsEvent(name, params))

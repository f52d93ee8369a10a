package app.analytics

/** Sends the action-log event [name] with its [params] (null: none) through [log]. */
suspend fun trackEvent(name: String, params: Map<String, String?>?, log: ActionLog) = log.track(AnalyticsEvent(name, params))

/** The favourites page's reports (the ShowEvent files of favorite): [trackEvent] under the name they call. */
object EventReporter {
    suspend fun report(name: String, params: Map<String, String?>?, log: ActionLog) = trackEvent(name, params, log)
}

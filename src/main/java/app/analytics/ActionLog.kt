package app.analytics

/**
 * The action log (WBActionLog): records the user actions the screens report.
 */
interface ActionLog {
    suspend fun track(event: AnalyticsEvent)
}

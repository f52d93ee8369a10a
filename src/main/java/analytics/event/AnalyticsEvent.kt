package analytics.event

/** The action-log event, as some trackers import it. */
typealias AnalyticsEvent = app.analytics.AnalyticsEvent

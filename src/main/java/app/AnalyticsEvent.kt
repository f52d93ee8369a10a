package app

/** The action-log event, as the home trackers (app/dispatch9) import it. */
typealias AnalyticsEvent = app.analytics.AnalyticsEvent

package app.tracking

/** The action the WBActionLog tracker logs: the app's action-log event. */
typealias ActionEvent = app.analytics.AnalyticsEvent

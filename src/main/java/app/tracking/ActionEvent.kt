package app.tracking

/** The action the WBActionLog tracker logs: the app's action-log event. */
typealias ActionEvent = app.analytics.AnalyticsEvent

/** The action-log event under the name app/analytics2/AnalyticsLogger imports. */
typealias AnalyticsEvent = app.analytics.AnalyticsEvent

/** The common report parameters of a page (app/header's HeaderProvider gives them) under the name AnalyticsLogger imports. */
typealias PageParams = report.ReportParams

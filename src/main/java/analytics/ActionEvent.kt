package analytics

/** The action log event (app.analytics.AnalyticsEvent) under the name WBRNPhotoUploadViewManager uses. */
typealias ActionEvent = app.analytics.AnalyticsEvent

package analytics

/** The app's analytics event under the package app/map2/ShowMapAction imports it from. */
typealias AnalyticsEvent = app.analytics.AnalyticsEvent

package app

// The app's analytics names under the package the home trackers (app/dispatch9) and favourites import them from.

typealias AnalyticsEvent = app.analytics.AnalyticsEvent
typealias StringBuilderHelper = app.util.StringBuilderHelper

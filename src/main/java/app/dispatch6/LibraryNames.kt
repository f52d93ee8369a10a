package app.dispatch6
// Library API (androidx.core) under the names the app's files use.

typealias NotificationActionBuilder = androidx.core.app.NotificationCompat.Action.Builder

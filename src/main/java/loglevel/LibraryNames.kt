package loglevel

// The app's log levels (analytics.core.LogLevel) under the name the app's files use.

typealias LogLevel = analytics.core.LogLevel

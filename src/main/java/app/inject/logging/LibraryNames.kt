package app.inject.logging
// Library API (Koin) under the names the app's files use.

typealias LogSeverity = org.koin.core.logger.Level

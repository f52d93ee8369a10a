package app.logbase
// Library API (Koin) under the names the app's files use.

typealias LevelLogger = org.koin.core.logger.Logger

package app.inject.app
// Library API (Koin) under the names the app's files use.

typealias InjectApplication = org.koin.core.KoinApplication

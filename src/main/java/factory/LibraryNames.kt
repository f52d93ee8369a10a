package factory

// Koin library API (org.koin.core.instance) under the names the app's files use.

typealias ScopedFactory = org.koin.core.instance.ScopedInstanceFactory<*>

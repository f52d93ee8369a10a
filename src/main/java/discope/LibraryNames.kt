package discope

// Koin library API (org.koin.core.scope) under the names the app's files use.

typealias DependencyScope = org.koin.core.scope.Scope

package Ql

// These are Koin's API (core scope) under the names the app's files use.

typealias a_2 = org.koin.core.scope.Scope

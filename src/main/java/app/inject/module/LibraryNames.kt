package app.inject.module
// Library API (Koin) under the names the app's files use.

typealias DefinitionModule = org.koin.core.module.Module

package app.connect

import org.koin.core.qualifier.named

/** Qualifier of the main screen's Koin scope (its tab view models are declared in it). */
val ConnectScopeQualifier = named("core/main")

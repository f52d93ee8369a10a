@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.inject.registry
// Library API (Koin) under the names the app's files use.

object RootScopes {
    @JvmStatic val rootQualifier: org.koin.core.qualifier.StringQualifier
        get() = org.koin.core.registry.ScopeRegistry.rootScopeQualifier
}

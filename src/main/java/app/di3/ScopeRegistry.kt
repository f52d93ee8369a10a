/*
 * Keeps a concurrent set of qualifiers and a concurrent name-keyed map, both seeded at
 * construction with the "_root_" qualifier and entry.
 */
package app.di3

import koin.Koin
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class ScopeRegistry(
    val _koin: Koin
) {

    val scopes = Collections.newSetFromMap(ConcurrentHashMap<Ol.a_2, Boolean>())

    val scopeMap = ConcurrentHashMap<String, Ql.a_2>()

    companion object {
        @JvmField
        val rootScopeQualifier = Ol.a_2("_root_")
    }

    val rootScope: Ql.a_2 = Ql.a_2(
        rootScopeQualifier,
        "_root_",
        true,
        _koin
    )


    /**
     * Seeding here means a lookup of "_root_" succeeds on a fresh registry.
     */
    init {
        scopes.add(rootScopeQualifier)
        scopeMap["_root_"] = rootScope
    }


}

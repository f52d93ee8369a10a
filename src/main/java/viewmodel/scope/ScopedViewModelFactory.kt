/*
 * Creates view models by asking the scope for kClass with the given qualifier, passing a
 * ScopedViewModelContext that carries the caller's extras. The requested modelClass is ignored in
 * favour of kClass, and extras must be a MutableFactoryExtras.
 */
package viewmodel.scope

import parameters.DiParameters
import qualifier.Qualifier
import scope.Scope
import extras.FactoryExtras
import extras.MutableFactoryExtras
import androidx.lifecycle.c0_2
import androidx.lifecycle.e0_2
import kotlin.reflect.KClass

class ScopedViewModelFactory(
    val kClass: KClass<*>,
    val scope: Scope,
    val parameters: Qualifier?,
    val scopeProvider: (() -> DiParameters)?
) : e0_2 {
    override fun <T : c0_2> create(modelClass: KClass<T>, extras: FactoryExtras): T =
        scope.get(ScopedViewModelContext(scopeProvider, extras as MutableFactoryExtras), parameters, kClass) as T
}

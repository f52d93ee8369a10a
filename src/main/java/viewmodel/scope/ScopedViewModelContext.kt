/*
 * Copies the values of an optional parameter supplier once, at construction. Any lookup for U_2 is
 * answered with W_2.d applied to the held extras, and every other type goes to DiParameters.
 */
package viewmodel.scope

import parameters.DiParameters
import extras.MutableFactoryExtras
import androidx.lifecycle.W_2
import androidx.lifecycle.U_2
import kotlin.reflect.KClass

class ScopedViewModelContext(
    wrapped: (() -> DiParameters)?,
    val extras: MutableFactoryExtras,
) : DiParameters(wrapped?.invoke()?.values?.toMutableList() ?: mutableListOf(), 2) {
    override fun resolve(type: Int, kClass: KClass<*>): Any =
        if (kClass == U_2::class) W_2.d(extras) else super.resolve(type, kClass)

    override fun resolveClass(kClass: KClass<*>): Any =
        if (kClass == U_2::class) W_2.d(extras) else super.resolveClass(kClass)
}

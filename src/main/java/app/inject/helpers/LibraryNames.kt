@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.inject.helpers
// Library API (Koin) under the names the app's files use.

object Factories {
    /** The body of Koin's inline Module.single: SingleInstanceFactory(definition), indexed in the module. */
    @JvmStatic
    fun <T> createSingle(definition: org.koin.core.definition.BeanDefinition<T>, module: org.koin.core.module.Module): org.koin.core.instance.SingleInstanceFactory<T> =
        org.koin.core.instance.SingleInstanceFactory(definition).also { module.indexPrimaryType(it) }
}

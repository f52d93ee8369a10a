package app.modules

/** The app's Koin modules (app/items2/ItemRegistry lists the core and feature modules together). */
object CoreModules {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic val all: List<org.koin.core.module.Module> get() = app.items2.ItemRegistry.items as List<org.koin.core.module.Module>
}

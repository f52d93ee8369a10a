package app.feature.modules

/** The feature modules; app/items2/ItemRegistry (CoreModules.all) already lists them. */
object FeatureModules {
    @JvmStatic val all: List<org.koin.core.module.Module> = emptyList()
}

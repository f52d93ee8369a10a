/*
 * Declares a Koin module that binds three factories and seven singletons, each built by a
 * ModuleDefinitions instance chosen by its number, 20 through 29. A factory entry gives a new
 * object on every request, while a single entry is built once and then shared by everyone who
 * resolves it. The module is filled in when the object is first used.
 */
package repository

import app.action.CityBeanNode
import app.action.CitySwitchViewModel
import app.chat.startup.CitySelectScreenDestination
import app.city.CityRepository
import app.di.modules.ModuleDefinitions
import app.region.RegionRepository
import app.region.SiteSwitchDestination
import app.site.SiteRepository
import app.dalradex.CityViewModel
import app.dalradex.SiteDialogConfig
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import app.region.ScreenViewModel

/**
 * Sites, cities and regions: their repositories, the city select page and the site, city and
 * region dialogs, built by ModuleDefinitions. ItemRegistry lists it.
 */
object RepositoryModule {
    @JvmField
    val module = Module(false).apply {
        // Each number must match the type bound next to it, because the Definition cast is
        // unchecked and a mismatch shows only when Koin resolves that type.
        factory<CityViewModel>(definition = ModuleDefinitions(20) as Definition<CityViewModel>)
        factory<ScreenViewModel>(definition = ModuleDefinitions(21) as Definition<ScreenViewModel>)
        single<CitySelectScreenDestination>(definition = ModuleDefinitions(22) as Definition<CitySelectScreenDestination>)
        factory<CitySwitchViewModel>(definition = ModuleDefinitions(23) as Definition<CitySwitchViewModel>)
        single<SiteDialogConfig>(definition = ModuleDefinitions(24) as Definition<SiteDialogConfig>)
        single<CityBeanNode>(definition = ModuleDefinitions(25) as Definition<CityBeanNode>)
        single<SiteSwitchDestination>(definition = ModuleDefinitions(26) as Definition<SiteSwitchDestination>)
        single<CityRepository>(definition = ModuleDefinitions(27) as Definition<CityRepository>)
        single<RegionRepository>(definition = ModuleDefinitions(28) as Definition<RegionRepository>)
        single<SiteRepository>(definition = ModuleDefinitions(29) as Definition<SiteRepository>)
    }
}

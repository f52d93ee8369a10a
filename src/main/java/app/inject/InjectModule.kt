package app.inject

import app.analytics3.PlaceholderRenderer
import app.chat.dialog.EmptyContentElement
import app.chat.startup.AnalyticsTracker
import app.connect.ConnectDestination
import app.connect.ConnectScopeQualifier
import app.connect.EventEmitterViewModel
import app.dispatch9.LocalStore
import app.home.HomeTabsViewModel
import app.home.ItemList
import app.home.MainTabRepository
import app.home.repository.HomeRepository
import app.mine.language.LanguageModelLoader
import app.mine.language.LanguagePageRoute
import app.mine.net.MineEntranceBuilder
import app.more.category.PlaceholderItem
import app.video.VideoPlayerContent
import favorite.FavoriteSectionRenderer
import home.HomeViewModel
import home.PlaceholderContent
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * The main screen's routes (main, home, favourites, all categories, mine, player, language and
 * country dialogs) and the stores they share, built by [DefinitionFactory]. The other screens'
 * view models are in app.viewmodel2.ViewModelModule. ItemRegistry lists it.
 */
object InjectModule {
    @JvmField
    val module = Module(false).apply {
        single<AnalyticsTracker>(definition = DefinitionFactory(0) as Definition<AnalyticsTracker>)
        single<VideoPlayerContent>(definition = DefinitionFactory(1) as Definition<VideoPlayerContent>)
        single<FavoriteSectionRenderer>(definition = DefinitionFactory(4) as Definition<FavoriteSectionRenderer>)
        single<PlaceholderItem>(definition = DefinitionFactory(5) as Definition<PlaceholderItem>)
        single<ConnectDestination>(definition = DefinitionFactory(7) as Definition<ConnectDestination>)
        single<MainTabRepository>(definition = DefinitionFactory(8) as Definition<MainTabRepository>)
        single<PlaceholderContent>(definition = DefinitionFactory(10) as Definition<PlaceholderContent>)
        single<LocalStore>(definition = DefinitionFactory(11) as Definition<LocalStore>)
        // One emitter for every tab's view model, so an event one emits reaches the others.
        single<EventEmitterViewModel>(definition = DefinitionFactory(21) as Definition<EventEmitterViewModel>)
        single<PlaceholderRenderer>(definition = DefinitionFactory(25) as Definition<PlaceholderRenderer>)
        single<MineEntranceBuilder>(definition = DefinitionFactory(26) as Definition<MineEntranceBuilder>)
        single<LanguagePageRoute>(definition = DefinitionFactory(27) as Definition<LanguagePageRoute>)
        single<EmptyContentElement>(definition = DefinitionFactory(28) as Definition<EmptyContentElement>)
        single<LanguageModelLoader>(definition = DefinitionFactory(29) as Definition<LanguageModelLoader>)
        // The main screen's own scope (app.connect.ConnectDestination opens one per owner): its
        // tab pages, made once from the list the main screen hands in, and its tab view model.
        scope(ConnectScopeQualifier) {
            scoped<ItemList>(definition = DefinitionFactory(9) as Definition<ItemList>)
            factory<HomeTabsViewModel>(definition = DefinitionFactory(22) as Definition<HomeTabsViewModel>)
        }
    }

    /** The home feed's repository and view model; app/di/modules/ThemeStateHolder registers them. */
    @JvmStatic
    fun registerHome(module: Module) {
        module.single<HomeRepository>(definition = DefinitionFactory(12) as Definition<HomeRepository>)
        module.factory<HomeViewModel>(definition = DefinitionFactory(14) as Definition<HomeViewModel>)
    }
}

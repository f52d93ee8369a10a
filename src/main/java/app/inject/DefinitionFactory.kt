/*
 * Builds the objects behind the app's Koin definitions. Each DefinitionFactory instance is fixed
 * to one caseIndex, and Koin calls it with a scope and parameters to construct one definition's
 * object. Constructor dependencies are looked up in the scope when the object is created, not when
 * the factory is built, so every type a branch asks for must be resolvable from that scope by
 * then. Many view model branches depend on EventEmitterViewModel and Application obtained this
 * way.
 */
package app.inject

import android.app.Application
import com.ok.intl.feature.im.video.VideoPageParams
import com.ok.intl.feature.main.screen.mine.language.LanguagePageParam
import app.chat.startup.AnalyticsTracker
import app.city.CityRepository
import app.connect.ConnectDestination
import app.connect.EventEmitterViewModel
import favorite.FavoriteSectionRenderer
import favorite.FavoriteViewModel
import app.chat.dialog.EmptyContentElement
import app.chat.dialog.RegionRepository
import app.chat.dialog.CountryViewModel
import home.HomeViewModel
import app.home.repository.HomeRepository
import app.city3.CityViewModel
import app.dispatch9.LocalStore
import app.dispatch9.StoreViewModel
import app.banner.UpdateViewModel
import app.home.stream.HomeStreamViewModel
import app.media2.ViewModelStub
import app.viewmodel.AnimatedViewModel
import app.home.MainTabRepository
import app.home.ItemList
import app.home.HomeTabsViewModel
import home.PlaceholderContent
import app.analytics3.MineViewModel as MineScreenViewModel
import app.analytics3.PlaceholderRenderer
import app.mine.language.LanguageModelLoader
import app.mine.language.LanguageViewModel
import app.mine.language.LanguagePageRoute
import app.mine.net.MineEntranceBuilder
import app.mine.net.MineViewModel
import app.video.VideoPlayerContent
import network.BundleOptions
import app.more.category.PlaceholderItem
import app.more.category.CategoryListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Creates the dependency of the definition selected by caseIndex.
class DefinitionFactory(val caseIndex: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * creationExtras is the Koin Scope despite its name, and diParameters carries the values
     * passed at resolution time. Each get call passes a null qualifier and null parameters, so it
     * resolves the unqualified definition of that class.
     */
    override fun invoke(creationExtras: Scope, diParameters: ParametersHolder): Any {
        // Indices 0 to 28 have their own branches; any other value, including a negative one,
        // falls to else and yields a LanguageModelLoader.
        when (caseIndex) {
            0 -> return AnalyticsTracker(think = creationExtras.get<CityRepository>(CityRepository::class, null, null))
            // Pairs the route string with the VideoPageParams serializer, which handles that
            // page's arguments.
            1 -> return VideoPlayerContent("core/player", strategy = VideoPageParams.serializer())
            2 -> return LanguageViewModel(languageModelLoader = creationExtras.get<LanguageModelLoader>(LanguageModelLoader::class, null, null))
            3 -> return CountryViewModel(repository = creationExtras.get<RegionRepository>(RegionRepository::class, null, null))
            4 -> return FavoriteSectionRenderer("core/favorite", tag = "favorite")
            5 -> return PlaceholderItem("core/allCategory")
            6 -> return CategoryListViewModel()
            7 -> return ConnectDestination("core/main", tag = "main")
            8 -> return MainTabRepository()
            // Only this branch reads diParameters, so resolving ItemList requires a List to be
            // passed among the parameters.
            9 -> return ItemList(diParameters.get<List<*>>())
            10 -> return PlaceholderContent("core/home", tag = "home")
            11 -> return LocalStore()
            12 -> return HomeRepository()
            13 -> return FavoriteViewModel(emitter = creationExtras.get<EventEmitterViewModel>(EventEmitterViewModel::class, null, null))
            // regionRepository here is app.region.RegionRepository, a different type from the
            // imported app.chat.dialog.RegionRepository that case 3 injects.
            14 -> return HomeViewModel(emitter = creationExtras.get<EventEmitterViewModel>(EventEmitterViewModel::class, null, null), application = creationExtras.get<Application>(Application::class, null, null), homeRepository = creationExtras.get<HomeRepository>(HomeRepository::class, null, null), regionRepository = creationExtras.get<app.region.RegionRepository>(app.region.RegionRepository::class, null, null))
            15 -> return StoreViewModel(emitter = creationExtras.get<EventEmitterViewModel>(EventEmitterViewModel::class, null, null), application = creationExtras.get<Application>(Application::class, null, null), localStore = creationExtras.get<LocalStore>(LocalStore::class, null, null))
            16 -> return HomeStreamViewModel(emitter = creationExtras.get<EventEmitterViewModel>(EventEmitterViewModel::class, null, null), application = creationExtras.get<Application>(Application::class, null, null))
            17 -> return CityViewModel(emitter = creationExtras.get<EventEmitterViewModel>(EventEmitterViewModel::class, null, null), application = creationExtras.get<Application>(Application::class, null, null))
            18 -> return UpdateViewModel(emitter = creationExtras.get<EventEmitterViewModel>(EventEmitterViewModel::class, null, null), application = creationExtras.get<Application>(Application::class, null, null))
            19 -> return ViewModelStub()
            20 -> return AnimatedViewModel()
            // Has no constructor dependencies, yet most view model branches resolve it through the
            // scope.
            21 -> return EventEmitterViewModel()
            // Resolves MainTabRepository and ItemList from the scope, the types that cases 8 and 9
            // construct.
            22 -> return HomeTabsViewModel(emitter = creationExtras.get<EventEmitterViewModel>(EventEmitterViewModel::class, null, null), repository = creationExtras.get<MainTabRepository>(MainTabRepository::class, null, null), itemList = creationExtras.get<ItemList>(ItemList::class, null, null))
            // MineScreenViewModel is the import alias for app.analytics3.MineViewModel. Its
            // repository argument is app.mine.net.MineViewModel, which case 24 builds.
            23 -> return MineScreenViewModel(emitter = creationExtras.get<EventEmitterViewModel>(EventEmitterViewModel::class, null, null), repository = creationExtras.get<MineViewModel>(MineViewModel::class, null, null))
            // Fully qualified so this call names the app.mine.net class and not the aliased
            // app.analytics3 one.
            24 -> return app.mine.net.MineViewModel(emitter = creationExtras.get<EventEmitterViewModel>(EventEmitterViewModel::class, null, null), application = creationExtras.get<Application>(Application::class, null, null), mineEntranceBuilder = creationExtras.get<MineEntranceBuilder>(MineEntranceBuilder::class, null, null))
            25 -> return PlaceholderRenderer("core/mine", tag = "acc")
            26 -> return MineEntranceBuilder()
            // Routes with the "dialog/" prefix pass BundleOptions.Dialog, and this one also
            // attaches the LanguagePageParam serializer for its arguments.
            27 -> return LanguagePageRoute("dialog/core/language", strategy = LanguagePageParam.serializer(), options = BundleOptions.Dialog)
            // Takes the dialog options like case 27 but passes no argument serializer.
            28 -> return EmptyContentElement("dialog/core/country", options = BundleOptions.Dialog)
            else -> return LanguageModelLoader()
        }
    }
}

/*
 * Registers the main screen's view models in a Koin module, one factory definition per type. Koin
 * makes a new instance on each lookup of a factory. Each definition is a DefinitionFactory built
 * with its own kind number and cast to the Definition of the type it is bound to.
 */
package app.viewmodel2

import app.banner.UpdateViewModel
import app.city3.CityViewModel
import app.dispatch9.StoreViewModel
import app.home.stream.HomeStreamViewModel
import app.inject.DefinitionFactory
import app.media2.ViewModelStub
import app.analytics3.MineViewModel as MineScreenViewModel
import app.mine.language.LanguageViewModel
import app.mine.net.MineViewModel
import app.more.category.CategoryListViewModel
import app.chat.dialog.CountryViewModel
import app.viewmodel.AnimatedViewModel
import favorite.FavoriteViewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * The view models of the main screen's tabs and dialogs, built by app.inject.DefinitionFactory;
 * each lookup gets a new one. ItemRegistry lists it.
 */
object ViewModelModule {
    /**
     * As a JvmField, the module is a plain static field that Java code can read without a getter.
     */
    @JvmField
    val module = Module(false).apply {
        // The unchecked cast lets any kind number be bound to any type, so each type and its kind
        // must match. A wrong pairing does not fail here.
        factory<LanguageViewModel>(definition = DefinitionFactory(2) as Definition<LanguageViewModel>)
        factory<CountryViewModel>(definition = DefinitionFactory(3) as Definition<CountryViewModel>)
        factory<CategoryListViewModel>(definition = DefinitionFactory(6) as Definition<CategoryListViewModel>)
        factory<FavoriteViewModel>(definition = DefinitionFactory(13) as Definition<FavoriteViewModel>)
        factory<StoreViewModel>(definition = DefinitionFactory(15) as Definition<StoreViewModel>)
        factory<HomeStreamViewModel>(definition = DefinitionFactory(16) as Definition<HomeStreamViewModel>)
        factory<CityViewModel>(definition = DefinitionFactory(17) as Definition<CityViewModel>)
        factory<UpdateViewModel>(definition = DefinitionFactory(18) as Definition<UpdateViewModel>)
        factory<ViewModelStub>(definition = DefinitionFactory(19) as Definition<ViewModelStub>)
        factory<AnimatedViewModel>(definition = DefinitionFactory(20) as Definition<AnimatedViewModel>)
        // MineScreenViewModel is app.analytics3's MineViewModel under another name. Koin keys
        // definitions by class, so it does not clash with app.mine.net's MineViewModel on the next
        // line.
        factory<MineScreenViewModel>(definition = DefinitionFactory(23) as Definition<MineScreenViewModel>)
        factory<MineViewModel>(definition = DefinitionFactory(24) as Definition<MineViewModel>)
    }
}

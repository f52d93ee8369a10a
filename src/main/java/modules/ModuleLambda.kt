/*
 * Koin definition lambda that builds a fresh object of the type mapped to its kind on every
 * invocation. Kind 1 passes the same scope and parameters on to app.di4.DefinitionFactory(1). The
 * other kinds call no-argument constructors and ignore both.
 */
package modules

import authservice.AuthConfigService
import datasource.DataCache
import datasource.DataDetailModel
import datasource.DataEditModel
import datasource.DataListModel
import datasource.DataStore
import datasource.DataSyncer
import feature.FeatureModel
import feature.FeatureStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import page.PageModel
import preferences.PreferenceStore
import screen.ScreenDetailModel
import screen.ScreenFormModel
import screen.ScreenListModel
import screen.ScreenModel
import settings.SettingsModel
import settings.SettingsStore

/**
 * Koin definitions of app.config.ConfigBlock kinds 5, 10 and 16, selected by [kind]: each builds a
 * new instance of the type registered under it. Any kind above 16 builds a SettingsModel.
 */
class ModuleLambda(val kind: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Kinds 0 to 16 each map to one type. Any other value, such as 17 or -1, falls to else and
     * builds a SettingsModel.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        0 -> AuthConfigService()
        // If DefinitionFactory returns null, !! throws a NullPointerException, because this lambda
        // must return a non-null Any.
        1 -> app.di4.DefinitionFactory(1)(scope, parameters)!!
        2 -> ScreenModel()
        3 -> ScreenListModel()
        4 -> DataListModel()
        5 -> DataDetailModel()
        6 -> FeatureStore()
        7 -> DataEditModel()
        8 -> ScreenDetailModel()
        9 -> ScreenFormModel()
        10 -> DataStore()
        11 -> DataCache()
        12 -> DataSyncer()
        13 -> FeatureModel()
        14 -> PageModel()
        15 -> SettingsStore()
        16 -> PreferenceStore()
        else -> SettingsModel()
    }
}

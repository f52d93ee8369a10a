package app.chat.startup

import actions.ScopeActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.dalradex.ScopeLookup
import callbacks.ParamsFactories
import com.ok.intl.feature.city.CitySelectParams
import kotlinx.serialization.KSerializer
import modal.ModalSheet
import nav.params.CommonParams
import nav.params.CommonParamsHolder
import network.ActionRouteHolder
import network.SerializableRoute
import app.flow3.ConfigHolder
import sheet.SheetPosition
import vmdefaults.ViewModelDefaults
import vmresolver.ViewModelResolver

internal class CitySelectScreenDestination(
    name: String, serializer: KSerializer<CitySelectParams>, path: String, actionHolder: ActionRouteHolder, paramsHolder: CommonParamsHolder
) : SerializableRoute<CitySelectParams>(name, serializer, path, actionHolder, paramsHolder) {

    /**
     * Resolves the view model for this route, then shows the city list inside a bottom modal
     * sheet.
     */
    @Composable
    override fun Content(pathName: String, params: CitySelectParams, commonParams: CommonParams) {
        // The factory is rebuilt only when params change, so view model creation always sees the
        // current params.
        val factory = remember(params) { ParamsFactories(params, 13) }

        // A ViewModelStoreOwner must be in composition. Without one this throws
        // IllegalStateException with the message below.
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }.let { viewModelStoreOwner ->
            val defaultFactory = ViewModelDefaults.creationExtras(viewModelStoreOwner)
            val extras = ScopeLookup.currentScope()

            ViewModelResolver.resolve(CitySelectViewModel::class, viewModelStoreOwner.viewModelStore, null, defaultFactory, null, extras, factory)
        }.also {
            // Throws ClassCastException if the resolver returns a different type.
            val viewModel = it as CitySelectViewModel
            val coroutineScope = rememberCoroutineScope()
            val configHolder = ConfigHolder(true, false, SheetPosition.BOTTOM, true, 300)

            // The sheet actions are remembered per coroutine scope, so recomposition reuses them.
            ModalSheet(null, false, configHolder, remember(coroutineScope) {
                ScopeActions(coroutineScope, 2)
            }, rememberComposableLambda(1956844637, true, CitySelectContent(0, params, viewModel)))
        }
    }
}

package app.region

import compose.ComposeContext
import extras.ViewModelExtras
import inject.ViewModelFactory
import kotlinx.serialization.KSerializer
import app.util.MiscUtils
import network.BundleOptions
import network.SerializableRoute
import owner.ViewModelOwners
import nav.params.CommonParams
import nav.params.CommonParamsHolder
import viewmodel.CreateViewModel

class SiteSwitchDestination(
    pathName: String,
    serializer: KSerializer<kotlin.Any>?,
    label: String,
    options: BundleOptions?,
    paramsHolder: CommonParamsHolder?,
    flags: Int
) : SerializableRoute(
    pathName,
    serializer,
    label,
    options,
    paramsHolder,
    flags
) {
    /**
     * Two nested groups are opened here; they must close in reverse order, inner first.
     */
    override fun Content(
        pathName: String,
        arguments: kotlin.Any?, params: CommonParams?,
        composer: ComposeContext, changed: Int
    ) {
        composer.startReplaceGroup(678538263)
        composer.startReplaceableGroup(-1614864554)
        // Without a store owner in the composition this fails with IllegalStateException instead
        // of creating the view model.
        val current = ViewModelOwners.current(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = ViewModelExtras.getViewModelExtras(current)
        val scope = ViewModelFactory.currentScope(composer)
        // The view model comes from the owner's store, so the screen is bound to that owner's
        // lifetime.
        val viewModel = CreateViewModel.create(
            ScreenViewModel::class,
            current.viewModelStore, null,
            extras, null,
            scope, null
        )
        composer.end(false)
        MiscUtils.siteSwitchScreen(viewModel as ScreenViewModel, composer, 0)
        composer.end(false)
    }
}

package app.connect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import network.BundleOptions
import network.SerializableRoute
import nav.params.CommonParams
import nav.params.CommonParamsHolder
import app.ui.compose.ComposableLambda
import kotlinx.serialization.KSerializer
import org.koin.core.context.GlobalContext
import java.util.UUID

class ConnectDestination(
    route: String,
    serializer: KSerializer<*>?,
    routeId: String?,
    routeMetadata: BundleOptions,
    defaultCommonParams: CommonParamsHolder,
    order: Int
) : SerializableRoute(route, serializer, routeId, routeMetadata, defaultCommonParams, order) {
    @Composable
    override fun Content(
        pathName: String,
        bundleOptions: Any?,
        commonParams: CommonParams?
    ) {
        // Throws IllegalStateException when composed outside any ViewModelStoreOwner.
        val owner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Owners without a default factory get empty extras.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // With a null key the instance is keyed by class, so every composition under this owner
        // shares one NoSiteState.
        val vm = viewModel(
            modelClass = NoSiteState::class,
            viewModelStoreOwner = owner,
            key = null,
            extras = extras
        )

        // The Koin scope is created once and then kept in the ViewModel
        var rememberedResolver = vm.creationExtras
        if (rememberedResolver == null) {
            // A random id gives each owner its own scope, and the ViewModel keeps it across
            // recomposition and configuration change.
            rememberedResolver = GlobalContext.get().createScope(
                UUID.randomUUID().toString(),
                ConnectScopeQualifier
            )
            vm.creationExtras = rememberedResolver
        }
        // Provide the scope to descendants via CompositionLocal
        CompositionLocalProvider(LocalCreationExtras provides rememberedResolver) {
            ComposableLambda(rememberedResolver)
        }

    }


}

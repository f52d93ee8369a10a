/*
 * Builds the main screen for a route. Content fetches a NoSiteState from the current
 * ViewModelStoreOwner and makes sure it holds a Koin scope. It then exposes that scope through
 * LocalKoinScope and hands it to MainScreen. Because the scope is stored in the ViewModel, every
 * recomposition under the same owner reuses one scope instead of creating another.
 */
package app.connect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import network.SerializableRoute
import nav.params.CommonParams
import app.home.MainScreen
import org.koin.compose.LocalKoinScope
import org.koin.core.context.GlobalContext
import java.util.UUID

/** The main screen (`core/main`): the bottom tabs and the selected tab's page. [tag] names the page. */
class ConnectDestination(
    route: String,
    val tag: String
) : SerializableRoute<Any?>(route) {
    @Composable
    override fun Content(
        pathName: String,
        bundleOptions: Any?,
        commonParams: CommonParams
    ) {
        // Throws IllegalStateException with this message when composed where no
        // ViewModelStoreOwner is provided.
        val owner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // With a null key, the owner's store returns the same NoSiteState on each call while the
        // owner lives, so the check below finds a scope stored earlier.
        val vm = viewModel(
            modelClass = NoSiteState::class,
            viewModelStoreOwner = owner,
            key = null,
            extras = extras
        )

        // The Koin scope is created once and then kept in the ViewModel
        var rememberedResolver = vm.creationExtras
        if (rememberedResolver == null) {
            // A random UUID as the scope id keeps the scopes of different NoSiteState instances
            // apart under the same ConnectScopeQualifier.
            rememberedResolver = GlobalContext.get().createScope(
                UUID.randomUUID().toString(),
                ConnectScopeQualifier
            )
            vm.creationExtras = rememberedResolver
        }
        // Provide the scope to descendants via CompositionLocal
        CompositionLocalProvider(LocalKoinScope provides rememberedResolver) {
            MainScreen(rememberedResolver)
        }

    }


}

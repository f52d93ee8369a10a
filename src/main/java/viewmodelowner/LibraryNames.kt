package viewmodelowner

// Lifecycle ViewModel Compose library API (androidx.lifecycle.viewmodel.compose) under the renamed names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object ViewModelOwners {
    /** LocalViewModelStoreOwner.current */
    @JvmStatic fun current(composer: Composer): androidx.lifecycle.ViewModelStoreOwner? =
        (@Composable { androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current }
            as (Composer, Int) -> androidx.lifecycle.ViewModelStoreOwner?)(composer, 1)
}

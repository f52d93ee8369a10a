package U2

// Lifecycle ViewModel Compose library API (androidx.lifecycle.viewmodel.compose) under the renamed names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object b_2 {
    @JvmField val a: androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner =
        androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

    /** LocalViewModelStoreOwner.current */
    @JvmStatic fun a(composer: Composer): androidx.lifecycle.ViewModelStoreOwner? =
        (@Composable { androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current }
            as (Composer, Int) -> androidx.lifecycle.ViewModelStoreOwner?)(composer, 1)
}

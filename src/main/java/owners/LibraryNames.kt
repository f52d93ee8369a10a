package owners

// Lifecycle-viewmodel-compose library API (LocalViewModelStoreOwner.current) under the names the app's files use.

object OwnerLocals {
    @JvmStatic
    fun current(composer: androidx.compose.runtime.Composer): androidx.lifecycle.ViewModelStoreOwner? =
        (@androidx.compose.runtime.Composable { androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current }
            as (androidx.compose.runtime.Composer, Int) -> androidx.lifecycle.ViewModelStoreOwner?)(composer, 0)
}

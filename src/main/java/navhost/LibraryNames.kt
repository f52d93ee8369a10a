package navhost

// Navigation-compose library API (NavBackStackEntry.LocalOwnersProvider) under the names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.compose.LocalOwnersProvider

object EntryLocals {
    @JvmStatic
    fun ProvideAppLocals(
        entry: androidx.navigation.NavBackStackEntry,
        saveableStateHolder: androidx.compose.runtime.saveable.SaveableStateHolder,
        content: @Composable () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        (@Composable { entry.LocalOwnersProvider(saveableStateHolder, content) } as (Composer, Int) -> Unit)(composer, 0)
    }
}

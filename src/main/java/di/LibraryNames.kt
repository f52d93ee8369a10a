@file:Suppress("UNCHECKED_CAST")

package di

// Koin Compose library API (org.koin.compose) under the names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object ScopeProvider {
    /** currentKoinScope(). */
    @JvmStatic
    fun currentScope(composer: Composer): org.koin.core.scope.Scope =
        (@Composable { org.koin.compose.currentKoinScope() } as (Composer, Int) -> org.koin.core.scope.Scope)(composer, 1)
}

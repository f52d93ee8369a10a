package koin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Koin compose library API (org.koin.compose) under the readable names the app's files use.

object KoinScopes {
    /** Lowered currentKoinScope(). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun currentScope(composer: Composer): org.koin.core.scope.Scope =
        (@Composable { org.koin.compose.currentKoinScope() } as (Composer, Int) -> org.koin.core.scope.Scope)(composer, 0)
}

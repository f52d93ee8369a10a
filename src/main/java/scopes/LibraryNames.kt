@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package scopes


// These are the Compose foundation layout library's Row/Column scope API (and kotlinx.coroutines' CoroutineScope) under the names the app's files use.

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

typealias ViewModelScope = kotlinx.coroutines.CoroutineScope

object ScopeModifiers {
    /** guessed: the outlined concat prefix + index (the protocol link's annotation tag). */
    @JvmStatic fun indexedKey(index: Int, prefix: String): String = prefix + index
    @JvmStatic fun rowWeight(scope: RowScope, modifier: Modifier, weight: Float): Modifier = with(scope) { modifier.weight(weight) }
    @JvmStatic fun columnWeight(modifier: Modifier, weight: Float): Modifier =
        with(androidx.compose.foundation.layout.ColumnScopeInstance) { modifier.weight(weight) }
}

object ScopeLocals {
    /** Koin's current scope local. */
    @JvmField val LOCAL_SCOPE = org.koin.compose.LocalKoinScope
}

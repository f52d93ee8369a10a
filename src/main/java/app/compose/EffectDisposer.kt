package app.compose

import androidx.compose.runtime.DisposableEffectResult
import org.koin.core.scope.Scope

/**
 * Ends a page's Koin [scope] when the page leaves composition: ChatScopeComposable and SwitchLambda
 * return it from their DisposableEffect with [kind] 7.
 */
class EffectDisposer(private val scope: Scope, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        scope.close()
    }
}

/*
 * DisposableEffect body that adds a SingleSiteState observer wrapping onDispose to the lifecycle
 * and returns a CleanupHandler given that lifecycle and observer. Kind 0 and any other kind differ
 * only in the observer and handler variant numbers passed.
 */
package app.chat.startup

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import app.map2.CleanupHandler

class LifecycleDisposableLambda(val owner: Lifecycle, val onDispose: () -> Unit, val kind: Int) : Function1<DisposableEffectScope, CleanupHandler> {
    override fun invoke(disposableEffect: DisposableEffectScope): CleanupHandler {
        when (kind) {
            0 -> {
                val observer = SingleSiteState(0, onDispose)
                owner.addObserver(observer)
                return CleanupHandler(4, owner, observer);
            }
            else -> {
                val observer = SingleSiteState(1, onDispose)
                owner.addObserver(observer)
                return CleanupHandler(16, owner, observer);
            }
        }
    }
}

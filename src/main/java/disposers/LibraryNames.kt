package disposers

/**
 * Kind 4: leaving composition removes [observer] from [owner]'s lifecycle and then runs
 * [onDispose] (SwitchLambda kind 17).
 */
@Suppress("UNUSED_PARAMETER")
class LifecycleDisposer(
    val onDispose: () -> Any?, val owner: androidx.lifecycle.LifecycleOwner,
    val observer: androidx.lifecycle.LifecycleObserver, kind: Int,
) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
        onDispose()
    }
}

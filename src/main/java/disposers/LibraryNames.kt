package disposers

/**
 * Leaving composition removes [observer] from [owner]'s lifecycle, by [kind]: kind 4 then runs
 * [captured] as its onDispose callback (SwitchLambda kind 17); kind 3 (the country picker's
 * resume observer, app/dispatch9/LambdaDispatcher kind 11) holds its view model and only removes.
 */
class LifecycleDisposer(
    val captured: Any?, val owner: androidx.lifecycle.LifecycleOwner,
    val observer: androidx.lifecycle.LifecycleObserver, val kind: Int,
) : androidx.compose.runtime.DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
        if (kind == 4) (captured as () -> Any?)()
    }
}

package app.bundle

import bundle.CreateInstanceCoroutine
import bundle.ReactCoroutineScope
import bundle.UnityRNRootView
import navigation.NavigationBarOptions
import kotlin.coroutines.CoroutineContext

/** Kind 1: the page's back to native, the navigation bar's back. */
class NavigationCallback(val options: NavigationBarOptions, val kind: Int) : BackToNative {
    override fun invoke() {
        options.onBack?.invoke()
    }
}

/** The root view's bundle: the started app, null before. */
val UnityRNRootView.bundle get() = screenTransactionState

/** Leaves the page for native (its options' backToNative); the argument is unused. */
fun UnityRNRootView.backToNative(unused: Any?) = options.backToNative()

/** Launches the root view's instance creation in its scope. */
fun ReactCoroutineScope.launch(context: CoroutineContext, block: CreateInstanceCoroutine) = launch(context) { block() }

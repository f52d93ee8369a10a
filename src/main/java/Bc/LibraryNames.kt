package Bc

// Effects of the hub's lowered composables under the renamed names it uses (Bc is an R8-merged
// package): the lifecycle observer's add and remove, and the web page's WebView factory.

/** DisposableEffect block: adds [observer] to [lifecycle], removing it on dispose. */
fun j(kind: Int, lifecycle: androidx.lifecycle.Lifecycle, observer: androidx.lifecycle.LifecycleObserver): (androidx.compose.runtime.DisposableEffectScope) -> androidx.compose.runtime.DisposableEffectResult = { scope ->
    lifecycle.addObserver(observer)
    scope.onDispose { lifecycle.removeObserver(observer) }
}

/** The web page's view factory: its view model's WebView. */
class k_2(private val viewModel: app.web.WebPageState, private val kind: Int) : (android.content.Context) -> android.view.View {
    override fun invoke(context: android.content.Context): android.view.View = viewModel.webView.value
}

package app.lists
// Kotlin standard library API under the names the app's files use.

object ListFactory {
    /** `listOf(element)` */
    @JvmStatic
    fun <T> of(element: T): List<T> = listOf(element)
}

/** A list page's view model as app/map2/MineScreenContent kind 1 names it (no member is read). */
typealias ListViewModel = androidx.lifecycle.ViewModel

/** The support list (app/talk/compose/ScreenContentLambda kind 3: `ItemsContentLambda(24, viewModel, params)`) is the first commit's LambdaDispatcher kind 24. */
@Suppress("UNCHECKED_CAST")
fun ItemsContentLambda(kind: Int, capturedA: Any?, capturedB: Any?) =
    app.dispatch9.LambdaDispatcher(kind, capturedA, capturedB) as androidx.compose.foundation.lazy.LazyListScope.() -> Unit

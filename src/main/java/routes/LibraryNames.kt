package routes

// The tag page's list parts under the names ok/feature/lambda/SwitchLambda kinds 18 and 20 use.

/** The tag view model (ComposeSwitchLambda kind 14 reads it as its switch tag's model). */
typealias RouteController = tagging.TagViewModel

/** The list's leading row, with the page's coroutine scope (kind 0); its body is not in the tree, so it draws nothing. */
class RouteItem(val scope: kotlinx.coroutines.CoroutineScope, val kind: Int) : Function3<Any?, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(p1: Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
        if ((changed and 17) == 16 && composer.skipping) composer.skipToGroupEnd()
    }
}

/** The list's empty spacer row. */
object RouteEmpty {
    @JvmField val content: Function3<*, *, *, *> = RouteItem(kotlinx.coroutines.GlobalScope, 1)
}

/** Runs after a text field's value is set (kind 20); nothing more is done with the set value. */
@Suppress("UNUSED_PARAMETER")
fun QueryUpdateTask(state: androidx.compose.runtime.MutableState<*>, unused: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {}

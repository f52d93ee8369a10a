// The bodies of these names are not in the tree: nothing in it defines them. Each is written minimal, in the
// lowered shape its caller (a restart hub's kind) uses, and draws nothing.

package app.ui.screens

/** ParamsLambda kinds 7, 10 and 22. */
object AppUtils {
    /** Kind 7: the search field, app.chat.compose.AppUtils.SearchField (this one is in the tree). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun SearchField(value: String?, onValueChange: Function1<*, *>, onFocusChanged: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.chat.compose.AppUtils.SearchField(value, onValueChange as (String) -> Unit, onFocusChanged as (Boolean) -> Unit, composer, changed)
    @JvmStatic fun StageNavigationHost(modifier: androidx.compose.ui.Modifier?, stages: List<*>?, onStage: Function1<*, *>?, composer: androidx.compose.runtime.Composer, changed: Int) {}
    @JvmStatic fun ActionList(onFirst: Function0<*>?, onSecond: Function0<*>?, actions: List<*>?, composer: androidx.compose.runtime.Composer, changed: Int) {}
}

// The bodies of these names are not in the tree: nothing in it defines them. Each is written minimal, in the
// lowered shape its caller (a restart hub's kind) uses, and draws nothing.

package app.ui.common

/** ParamsLambda kind 20's title bar (modifier, title, onBack). */
object ComposeUi {
    @JvmStatic fun TitleBar(modifier: androidx.compose.ui.Modifier?, title: String?, onBack: Function0<*>?, composer: androidx.compose.runtime.Composer, changed: Int) {}
}

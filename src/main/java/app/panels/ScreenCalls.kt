// The bodies of these names are not in the tree: nothing in it defines them. Each is written minimal, in the
// lowered shape its caller (a restart hub's kind) uses, and draws nothing.

package app.panels

/** ParamsLambda kind 15's panel. */
object PanelComposables {
    @JvmStatic fun Panel(modifier: androidx.compose.ui.Modifier?, onSelect: Function1<*, *>?, onDismiss: Function0<*>?, composer: androidx.compose.runtime.Composer, changed: Int) {}
}

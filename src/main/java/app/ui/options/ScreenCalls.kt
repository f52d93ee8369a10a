// The bodies of these names are not in the tree: nothing in it defines them. Each is written minimal, in the
// lowered shape its caller (a restart hub's kind) uses, and draws nothing.

package app.ui.options

/** ParamsLambda kind 2's option row (title, value, onClick). */
object MiscUtils {
    @JvmStatic fun OptionRow(title: String?, value: String?, onClick: Function0<*>?, composer: androidx.compose.runtime.Composer, changed: Int) {}
}

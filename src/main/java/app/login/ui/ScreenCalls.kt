// The bodies of these names are not in the tree: nothing in it defines them. Each is written minimal, in the
// lowered shape its caller (a restart hub's kind) uses, and draws nothing.

package app.login.ui

/** ParamsLambda kind 26's login action row. */
object LoginComposables {
    @JvmStatic fun LoginAction(label: String?, viewModel: login.LoginViewModel?, type: app.login2.ActionType?, composer: androidx.compose.runtime.Composer, changed: Int) {}
}

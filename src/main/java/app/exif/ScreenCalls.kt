// The bodies of these names are not in the tree: nothing in it defines them. Each is written minimal, in the
// lowered shape its caller (a restart hub's kind) uses, and draws nothing.

package app.exif

/** ComposeCallAdapter kinds 17 and 24: the change-password section and a menu row. */
object AppUtils {
    @JvmStatic fun SectionContent(title: String?, state: auth.state.ChangePwdState?, type: app.login2.ActionType?, viewModel: login.LoginViewModel?, composer: androidx.compose.runtime.Composer, changed: Int) {}
    @JvmStatic fun MenuItem(item: menu.MenuItemModel?, title: String?, modifier: androidx.compose.ui.Modifier?, onClick: Function0<*>?, composer: androidx.compose.runtime.Composer, changed: Int) {}
}

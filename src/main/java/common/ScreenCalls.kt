// The bodies of these names are not in the tree: nothing in it defines them. Each is written minimal, in the
// lowered shape its caller (a restart hub's kind) uses, and draws nothing.

package common

/** ComposeCallAdapter kinds 11, 14 and 23: update section, privacy screen, selectable list. */
object ListCopier {
    @JvmStatic fun UpdateSection(items: List<*>?, viewModel: app.banner.UpdateViewModel?, homeViewModel: home.HomeViewModel?, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) {}
    @JvmStatic fun PrivacyScreen(state: privacy.PrivacyScreenState?, onAccept: Function0<*>?, onDecline: Function0<*>?, onLink: Function1<*, *>?, composer: androidx.compose.runtime.Composer, changed: Int) {}
    @JvmStatic fun SelectableList(items: java.util.ArrayList<*>?, onDismiss: Function0<*>?, onItem: Function1<*, *>?, config: config.ListConfig?, composer: androidx.compose.runtime.Composer, changed: Int) {}
}

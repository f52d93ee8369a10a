// The bodies of these names are not in the tree: nothing in it defines them. Each is written minimal, in the
// lowered shape its caller (a restart hub's kind) uses, and draws nothing.

package app.home.banner

/** ParamsLambda kind 19's home banner. */
object ListCopier {
    @JvmStatic fun HomeBanner(modifier: androidx.compose.ui.Modifier?, item: com.ok.intl.feature.main.screen.home.data.HomeBannerItem?, viewModel: app.media2.ViewModelStub?, composer: androidx.compose.runtime.Composer, changed: Int) {}
}

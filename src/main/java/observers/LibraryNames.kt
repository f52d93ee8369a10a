package observers

/** Leaving composition takes the window-insets listener off [view] again (kind 10: ok/feature/lambda/SwitchLambda kind 11 set it). */
class ViewDisposable(val view: android.view.View, val kind: Int) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        t2.G_2.m(view, null)
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Gd

// Restart of the web page (ComposeUtils.WebViewScreen) under the renamed name the hub uses.

class f_2(private val params: com.ok.intl.feature.web.navigation.CommonWebParams, private val changed: Int, private val kind: Int) :
    Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, ignored: Int) =
        app.ui.helpers.ComposeUtils.WebViewScreen(params, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
}

package app

import android.text.Spanned
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// The pop-up panel privacy/ComposeSlotLambda (kind 0) draws, under the name it uses: the hub
// app/chat/compose/AppUtils.kt's AgreementDialog (same arguments).

object AppUtils {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun PopDialogContent(modifier: Modifier, title: String?, content: Spanned?, onAgree: kotlin.jvm.functions.Function0<*>, composer: Composer, changed: Int) =
        app.chat.compose.AppUtils.AgreementDialog(modifier, title, content, onAgree as () -> Unit, composer, changed)
}

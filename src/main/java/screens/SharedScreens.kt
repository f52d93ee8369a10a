@file:Suppress("UNCHECKED_CAST")

package screens

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.chat.startup.AnalyticsTracker

object SharedScreens {
    /** The city sheet's body (ComposeSwitchLambda kind 0) for the page that opened it ([source]). */
    @JvmStatic fun PageContentScreen(source: String?, viewModel: AnalyticsTracker?, composer: Composer, changed: Int) =
        (@Composable { app.chat.startup.CitySelectContent(null, viewModel!!) } as (Composer, Int) -> Unit)(composer, 1)

    /** A notice dialog: [title], [message], the confirm and cancel labels; either button or a tap outside runs [onDismiss]. */
    @JvmStatic fun NoticeDialog(
        title: String?, dismissOnBack: Boolean, message: String?, icon: Any?, onDismiss: Function0<*>, confirmLabel: String?,
        cancelLabel: String?, imageUrl: String?, linkUrl: String?, composer: Composer, changed: Int, defaults: Int
    ) = (@Composable {
        AlertDialog(
            { onDismiss() },
            confirmButton = { TextButton({ onDismiss() }) { Text(confirmLabel ?: "OK") } },
            dismissButton = cancelLabel?.let { { TextButton({ onDismiss() }) { Text(it) } } },
            title = title?.let { { Text(it) } },
            text = message?.let { { Text(it) } }
        )
    } as (Composer, Int) -> Unit)(composer, 1)
}

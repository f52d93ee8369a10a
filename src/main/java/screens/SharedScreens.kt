@file:Suppress("UNCHECKED_CAST")

package screens

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.chat.startup.AnalyticsTracker
import app.chat.startup.ComposableScreenLambda
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties

object SharedScreens {
    /**
     * The city sheet's body (ComposeSwitchLambda kind 0) for the page that opened it ([source]): the first
     * commit's ComposableScreenLambda kind 0 over the view model's state, in a box (its failure tip sits over the foot).
     */
    @JvmStatic fun PageContentScreen(source: String?, viewModel: AnalyticsTracker?, composer: Composer, changed: Int) =
        (@Composable {
            val vm = viewModel!!
            val state = remember(vm) { mutableStateOf(vm.countryFlow.value) }
            LaunchedEffect(vm) { vm.countryFlow.collect { state.value = it } }
            val context = LocalContext.current
            val body = rememberComposableLambda(-1756130763, true, ComposableScreenLambda(vm, context, state.value.locationText, state, 0))
            Box(Modifier.fillMaxSize()) { body(currentComposer, 0) }
        } as (Composer, Int) -> Unit)(composer, 1)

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
            text = message?.let { { Text(it) } },
            properties = DialogProperties(dismissOnBackPress = dismissOnBack)
        )
    } as (Composer, Int) -> Unit)(composer, 1)
}

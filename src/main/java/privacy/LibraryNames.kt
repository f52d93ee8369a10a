@file:Suppress("UNCHECKED_CAST")

package privacy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import app.bundle.BundleLoadListener
import app.bundle.ModulesHandlerBean
import app.carrier.CarrierDialogOptions
import app.rn.DialogInfo
import app.rn.ReactPageViewModel
import app.rn.bundle.BundlePaths
import app.rn.bundle.ReactBundleConfig
import app.rn.props.LaunchProps
import app.screen.ReactHostScreen
import app.ui.util.ViewHelpers
import app.util5.ReactUtils
import bundle.SuspendAction
import bundle.UnityReactPackage
import com.facebook.react.ReactPackage

// The names ComposeSlotLambda's RN container (kind 3) reads, on the first commit's classes they stand for.

/** The page's packages, whether its dialog shows, and the dialog a module asked for. */
val ReactPageViewModel.packages: MutableState<*> get() = moduleProviders
val ReactPageViewModel.showDialog: MutableState<Boolean> get() = dialogVisible
val ReactPageViewModel.dialogInfo: MutableState<CarrierDialogOptions> get() = dialogOptions

/** The dialog's texts and button actions (no button: null). */
val DialogInfo.message: String get() = desc
val DialogInfo.confirmText: String? get() = confirmButton?.text
val DialogInfo.confirmAction: (() -> Unit)? get() = confirmButton?.onClick
val DialogInfo.cancelText: String? get() = dismissButton?.text
val DialogInfo.cancelAction: (() -> Unit)? get() = dismissButton?.onClick

/** The bundles' directory (empty until set) and the path joiner. */
var BundlePaths.dir: String
    get() = baseDir
    set(value) { baseDir = value }

fun BundlePaths.join(first: String, second: String): String = joinPath(first, second)

/**
 * The RN root host (AppScreens' ReactHostScreen) running [config]'s bundle from [initialRoute] with
 * [packages] and the host's own package (bundle/UnityReactPackage): its loading bar is drawn over
 * the page, its native dialog is the page's, and its back to native runs [props]' back action.
 */
fun ReactUtils.Companion.ReactContainer(
    config: ReactBundleConfig, initialRoute: String, props: LaunchProps, debug: Boolean, packages: List<*>,
    composer: Composer, changed: Int, defaults: Int,
) = (@Composable {
    val loadingBar = remember { mutableStateOf(false) }
    val dialogVisible = remember { mutableStateOf(false) }
    val dialog = remember { mutableStateOf(CarrierDialogOptions()) }
    val hostPackages = remember(config.bundleId, packages) {
        val handlers = ModulesHandlerBean({ loadingBar.value = it }) { options: CarrierDialogOptions ->
            dialog.value = options
            dialogVisible.value = true
        }
        packages as List<ReactPackage> + UnityReactPackage(handlers) { props.onBack?.invoke() }
    }
    val bundleLoader = remember(config.bundleId) {
        object : SuspendAction {
            override suspend fun execute(): Any? = config.run()
        }
    }
    val loadListener = remember { BundleLoadListener() }
    ReactHostScreen(props, bundleLoader, loadListener, debug, initialRoute, hostPackages, currentComposer, 0)
    if (loadingBar.value) Box(Modifier.fillMaxSize()) { LinearProgressIndicator(Modifier.fillMaxWidth()) }
    if (dialogVisible.value) {
        val options = dialog.value
        ViewHelpers.DialogContent(
            options.title, false, options.message, options.dialogProperties,
            { dialogVisible.value = false } as kotlin.jvm.functions.Function0<*>,
            options.confirmText, options.confirmAction, options.cancelText, options.cancelAction,
            currentComposer, 0, 0
        )
    }
} as (Composer, Int) -> Unit)(composer, 1)

/**
 * A message dialog: [title] over [message], a confirm and a cancel button where their texts are
 * given (each runs its action, then [onDismiss]), [onDismiss] on back or an outside tap, where
 * [properties] (default: neither) allow them. [closeIcon] is the caller's close mark, not drawn here.
 */
fun ViewHelpers.Companion.DialogContent(
    title: String?, closeIcon: Boolean, message: String?, properties: DialogProperties?, onDismiss: kotlin.jvm.functions.Function0<*>,
    confirmText: String?, confirmAction: Function0<*>?, cancelText: String?, cancelAction: Function0<*>?,
    composer: Composer, changed: Int, defaults: Int,
) = (@Composable {
    AlertDialog(
        onDismissRequest = { onDismiss() },
        title = title?.let { { Text(it) } },
        text = message?.let { { Text(it) } },
        confirmButton = { if (confirmText != null) TextButton({ confirmAction?.invoke(); onDismiss() }) { Text(confirmText) } },
        dismissButton = cancelText?.let { { TextButton({ cancelAction?.invoke(); onDismiss() }) { Text(it) } } },
        properties = properties ?: DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )
} as (Composer, Int) -> Unit)(composer, 1)

package app.carrier

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.bundle.BundleLoadListener
import app.bundle.ModulesHandlerBean
import app.rn.bridge.StartupJobLambda
import app.screen.ReactHostScreen
import bundle.SuspendAction
import bundle.UnityReactPackage
import bundleloader.BundleSourceResolver
import bundleloader.BundleStorage
import com.facebook.react.ReactPackage
import java.io.File
import kotlinx.coroutines.launch
import navbar.NavigationBarOptions

/**
 * An RN page (the carrier content of ChatComposeUtils.TipsBanner and of the test carrier, moved
 * here): the first commit's RN root host (AppScreens' ReactHostScreen: bundle/UnityRNRootView and
 * app/flash/ReactHostLoader) runs the bundle of [bundleId], found as a file under filesDir/opt_rn
 * (bundleloader: copied from the assets `rn/<bundleId>/` when missing or outdated), after the core
 * bundle, with [packages] and the host's own package (bundle/UnityReactPackage) registered. The
 * package's loading bar is drawn over the page, its native dialog and the alert a module asks for
 * ([dialogOptions], while [dialogVisible]) are the page's dialog, and its back to native, like a
 * back press JS leaves, closes the page (app/rn/bridge/StartupJobLambda).
 */
@Composable
fun CarrierContent(
    bundleId: String,
    packages: List<ReactPackage>,
    dialogVisible: MutableState<Boolean>,
    dialogOptions: MutableState<CarrierDialogOptions>
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val loadingBar = remember { mutableStateOf(false) }
    val navigationBar = remember { NavigationBarOptions(null, true) { scope.launch { StartupJobLambda()() } } }
    val hostPackages = remember(bundleId, packages) {
        val handlers = ModulesHandlerBean({ loadingBar.value = it }) { options: CarrierDialogOptions ->
            dialogOptions.value = options
            dialogVisible.value = true
        }
        packages + UnityReactPackage(handlers) { navigationBar.onBack?.invoke() }
    }
    val bundleLoader = remember(bundleId) {
        // The bundle directory is set only while it is empty: opt_rn inside filesDir.
        if (BundleStorage.baseDir.isEmpty()) {
            BundleStorage.baseDir = File(context.filesDir, "opt_rn").apply { mkdirs() }.absolutePath
        }
        val resolver = BundleSourceResolver().also { it.context = context; it.bundleId = bundleId }
        object : SuspendAction {
            override suspend fun execute(): Any? = resolver.run()
        }
    }
    val loadListener = remember { BundleLoadListener() }
    ReactHostScreen(navigationBar, bundleLoader, loadListener, false, "index", hostPackages, currentComposer, 0)
    if (loadingBar.value) Box(Modifier.fillMaxSize()) { LinearProgressIndicator(Modifier.fillMaxWidth()) }
    if (dialogVisible.value) {
        val options = dialogOptions.value
        val close = { dialogVisible.value = false }
        AlertDialog(
            onDismissRequest = { options.closeIcon.onClick(); close() },
            title = { Text(options.title) },
            text = { Text(options.desc) },
            confirmButton = { options.confirmButton?.let { TextButton({ it.onClick(); close() }) { Text(it.text) } } },
            dismissButton = options.dismissButton?.let { { TextButton({ it.onClick(); close() }) { Text(it.text) } } },
            properties = options.dialogProperties
        )
    }
}

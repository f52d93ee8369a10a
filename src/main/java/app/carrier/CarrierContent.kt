package app.carrier

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.rn.bridge.StartupJobLambda
import bundleloader.BundleSourceResolver
import bundleloader.BundleStorage
import com.facebook.react.ReactPackage
import java.io.File
import kotlinx.coroutines.launch
import navbar.NavigationBarOptions
import app.util5.ReactUtils
import privacy.ReactContainer

/**
 * The test carrier's RN page: the RN container (privacy/LibraryNames.kt ReactContainer, as the first
 * commit's ComposeSlotLambda kind 3 draws the core/RN page) runs the bundle of [bundleId], found as a
 * file under filesDir/opt_rn, with [packages]; its back to native, like a back press JS leaves, closes
 * the page (app/rn/bridge/StartupJobLambda). The alert a module asks for ([dialogOptions], while
 * [dialogVisible]) is the page's dialog.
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
    val navigationBar = remember { NavigationBarOptions(null, true) { scope.launch { StartupJobLambda()() } } }
    val config = remember(bundleId) {
        // The bundle directory is set only while it is empty: opt_rn inside filesDir.
        if (BundleStorage.baseDir.isEmpty()) {
            BundleStorage.baseDir = File(context.filesDir, "opt_rn").apply { mkdirs() }.absolutePath
        }
        BundleSourceResolver().also { it.context = context; it.bundleId = bundleId }
    }
    ReactUtils.ReactContainer(config, "index", navigationBar, false, packages, currentComposer, 0, 0)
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

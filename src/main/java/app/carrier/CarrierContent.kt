package app.carrier

import android.app.Activity
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.AppServices
import app.bundle.ModulesHandlerBean
import app.rn.bridge.StartupJobLambda
import bundle.UnityReactPackage
import bundle.setup.BundleInstaller
import bundleloader.BundleSourceResolver
import bundleloader.BundleStorage
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.ReactRootView
import java.io.File
import kotlinx.coroutines.launch

/**
 * An RN page (the carrier content of ChatComposeUtils.TipsBanner and of the test carrier, moved
 * here): a React instance with [packages] registered, the core bundle (bundle/setup/BundleInstaller)
 * and the bundle of [bundleId] found as a file under filesDir/opt_rn (bundleloader: copied from the
 * assets `rn/<bundleId>/` when missing or outdated) loaded, and the root view running its "index" app with [pageParams]. The alert a module asks
 * for ([dialogOptions], while [dialogVisible]) is drawn over it. As the RN root host does, the
 * instance also gets the host's own package (bundle/UnityReactPackage): its loading bar is drawn
 * over the page, its native dialog is the page's dialog, and its back to native closes the page
 * (app/rn/bridge/StartupJobLambda).
 */
@Composable
fun CarrierContent(
    bundleId: String,
    pageParams: String?,
    packages: List<ReactPackage>,
    dialogVisible: MutableState<Boolean>,
    dialogOptions: MutableState<CarrierDialogOptions>
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val loadingBar = remember { mutableStateOf(false) }
    val instance = remember(bundleId, packages) {
        val handlers = ModulesHandlerBean({ loadingBar.value = it }) { options: CarrierDialogOptions ->
            dialogOptions.value = options
            dialogVisible.value = true
        }
        val hostPackage = UnityReactPackage(handlers) { scope.launch { StartupJobLambda()() } }
        ReactInstanceManager(context, packages + hostPackage).also { it.createReactContext() }
    }
    DisposableEffect(instance) { onDispose { instance.destroy() } }
    LaunchedEffect(instance) {
        // The bundle directory is set only while it is empty: opt_rn inside filesDir.
        if (BundleStorage.baseDir.isEmpty()) {
            BundleStorage.baseDir = File(context.filesDir, "opt_rn").apply { mkdirs() }.absolutePath
        }
        val resolver = BundleSourceResolver().also { it.context = context; it.bundleId = bundleId }
        // The core bundle (assets rn.zip, unpacked to opt_rn once) goes first, then the page's.
        runCatching {
            instance.loadScriptFromFile(BundleInstaller.getCoreBundleFile(context as Activity).path)
            instance.loadScriptFromFile(resolver.run().path)
        }
            .onFailure { AppServices.logger.log("core/RN", "bundle $bundleId not loaded", it, null) }
    }
    AndroidView(
        factory = { ReactRootView(it).apply { startReactApplication(instance, "index", Bundle().apply { putString("params", pageParams) }) } },
        modifier = Modifier.fillMaxSize()
    )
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

package app.cityselect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import app.chat.startup.EventTrackingLambda
import app.screen.actions.LocationPermissionDialog
import kotlinx.coroutines.launch
import network.BundleOptions
import network.SerializableRoute
import nav.params.CommonParams
import ok.feature.lambda.SwitchThunk

/**
 * PathComposable
 *
 * 路由页面的 Composable 实现: the `core/location_permission` dialog. It asks the system for the
 * location permissions and, when they are refused, shows the guide to the app's settings; it
 * closes with `status` "1" once they are granted (ReportStatusLambda) and "0" otherwise (PostMapLambda).
 */
class PathComposable(
    url: String,
    screenDescription: String? = null,
    composableContent: Any? = null,
    bundleOptions: BundleOptions,
    commonParams: CommonParams? = null
) : SerializableRoute<Unit>(url, null, bundleOptions) {
    @Composable
    override fun Content(pathName: String, params: Unit?, commonParams: CommonParams) {
        // The remembered scope survives recomposition and is cancelled when this content leaves
        // composition.
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        // Once: the alert dialog runs its dismiss request after a button's own click.
        val closed = remember { mutableStateOf(false) }
        val close = { status: String -> if (!closed.value) { closed.value = true; scope.launch { PostMapLambda(hashMapOf("status" to status))() } }; Unit }
        LocationPermissionDialog(
            dismissOnBackPress = true,
            onDismissClick = { close("0") },
            onDismissRequest = { close("0") },
            onCloseIcon = { close("0") },
            onClickToSettings = { SwitchThunk(3, context, { close("0") })() },
            onPermissionRequestResult = { result -> if (result.values.all { it }) scope.launch { ReportStatusLambda()() } },
            onActionLog = EventTrackingLambda(scope, 0)
        )
    }
}

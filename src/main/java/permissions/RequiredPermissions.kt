package permissions

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** The permissions the hub ChatUtils.PermissionRequest step asks for: the notification permission (NotificationPermissions). */
object RequiredPermissions {
    val list: List<String> get() = NotificationPermissions.permissions.map { it as String }
}

/** Asks the system for [permissions] when [launchRequest] is called. */
class PermissionsRequestState(
    private val launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val permissions: List<String>,
) {
    fun launchRequest() = launcher.launch(permissions.toTypedArray())
}

/**
 * A request of [permissions]: [onResult] hears whether all were granted. No rationale is shown
 * first ([rationale] and [onRationale] are kept for the callers' shape and not used).
 */
@Composable
fun rememberPermissionsRequestState(
    permissions: List<String>,
    rationale: String?,
    onRationale: (Boolean) -> Unit,
    onResult: (Boolean) -> Unit,
): PermissionsRequestState {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
        onResult(grants.isNotEmpty() && grants.values.all { it })
    }
    return remember(launcher, permissions) { PermissionsRequestState(launcher, permissions) }
}

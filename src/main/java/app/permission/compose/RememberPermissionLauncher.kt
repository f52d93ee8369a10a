package app.permission.compose

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.permission.PermissionLauncher

/**
 * A launcher for the system request of [permissions]; each answer (permission to granted) goes to
 * [onFailed], and [onDenied] runs when the request cannot be shown at all.
 */
@Composable
fun rememberPermissionLauncher(
    permissions: List<String>,
    onDenied: (Boolean) -> Unit,
    onFailed: (Map<String, Boolean>) -> Any?,
): PermissionLauncher {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onFailed(it) }
    return remember(launcher, permissions, onDenied) { PermissionLauncher(launcher, permissions, onDenied) }
}

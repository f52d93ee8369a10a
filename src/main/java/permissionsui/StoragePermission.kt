package permissionsui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

// The picker's media permission (written from its caller, app/ui/util/ViewHelpers.kt ImagePickerScreen).

private val mediaPermission =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

/** Asks for the media permission once when it isn't held; [granted] follows the answer. */
@Composable
fun RequestStoragePermission(granted: MutableState<Boolean>) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted.value = it }
    LaunchedEffect(Unit) {
        if (ContextCompat.checkSelfPermission(context, mediaPermission) != PackageManager.PERMISSION_GRANTED) {
            granted.value = false
            launcher.launch(mediaPermission)
        }
    }
}

/** Runs [onGranted] once the media permission is held, else [onDenied] if given. */
@Composable
fun OnPermissionGranted(onGranted: () -> Unit, onDenied: (() -> Unit)?) {
    val context = LocalContext.current
    val held = ContextCompat.checkSelfPermission(context, mediaPermission) == PackageManager.PERMISSION_GRANTED
    LaunchedEffect(held) { if (held) onGranted() else onDenied?.invoke() }
}

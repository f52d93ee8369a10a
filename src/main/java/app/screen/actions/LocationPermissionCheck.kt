/*
 * Records whether every location permission is already granted, then starts the permission
 * launcher. A system alert show is logged only when the stored value is false after the launch
 * call.
 */
package app.screen.actions

import android.content.Context
import androidx.compose.runtime.MutableState
import app.permission.PermissionLauncher
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

suspend fun LocationPermissionCheck(
    context: Context,
    permissionHandler: PermissionLauncher,
    onActionLog: (String, Map<String, String>) -> Unit,
    permissionGranted: MutableState<Boolean>
) {
    // This is true only if both coarse and fine location are granted.
    permissionGranted.value = locationPermissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }
    permissionHandler.launch()
    if (!permissionGranted.value) {
        onActionLog("authorization_location_show", mapOf("alert_type" to "system"))
    }
}

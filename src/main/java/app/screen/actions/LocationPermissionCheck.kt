package app.screen.actions

import android.content.Context
import androidx.compose.runtime.MutableState
import app.permission.PermissionLauncher
import app.util.MiscUtils

/**
 * Stores the grant state before launching, then always launches the request; the system alert is
 * logged only if permissions were missing.
 */
suspend fun LocationPermissionCheck(
    context: Context,
    permissionHandler: PermissionLauncher,
    onActionLog: (String, Map<String, String>) -> Unit,
    permissionGranted: MutableState<Boolean>
) {
    permissionGranted.value = MiscUtils.checkPermissionsSuspend(
        context = context,
        permissions = locationPermissions
    )
    permissionHandler.launch()
    if (!permissionGranted.value) {
        onActionLog("authorization_location_show", mapOf("alert_type" to "system"))
    }
}

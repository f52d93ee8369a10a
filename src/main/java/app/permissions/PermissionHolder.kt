package app.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat

// A page's runtime permissions as the hub app/dispatch5/LambdaDispatcher (kinds 5, 6) refreshes them
// after a permission request (accompanist-permissions' multiple-permissions state; not served).

/** One runtime [permission]: [state] holds whether it is granted, re-read by [checkStatus]. */
class PermissionState(val permission: String, val context: Context) {
    val state = mutableStateOf(checkStatus())

    fun checkStatus(): Boolean = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

/** The page's [permissions] and the launcher that requests them (set while the page is shown). */
class PermissionHolder(val permissions: List<PermissionState>) {
    var launcher: activity.compose.LauncherCallback? = null
}

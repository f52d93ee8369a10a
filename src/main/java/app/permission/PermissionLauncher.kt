package app.permission

import android.content.ActivityNotFoundException
import androidx.activity.result.ActivityResultLauncher

/**
 * Asks the system for [permissions] through [launcher] (a RequestMultiplePermissions launcher,
 * whose result goes to the callback it was registered with); when no activity can ask,
 * [onDenied] gets false, as a plain dismiss.
 */
class PermissionLauncher(
    private val launcher: ActivityResultLauncher<Array<String>>,
    private val permissions: List<String>,
    private val onDenied: (Boolean) -> Unit,
) {
    fun launch() {
        try {
            launcher.launch(permissions.toTypedArray())
        } catch (e: ActivityNotFoundException) {
            onDenied(false)
        }
    }
}

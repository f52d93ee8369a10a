package app.core.helpers

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import org.koin.core.context.GlobalContext
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

object AppUtils {
    /** ComposeCallAdapter kind 27's title bar with search; its body is not in the tree: draws nothing. */
    @JvmStatic fun showTitleBarWithSearch(modifier: androidx.compose.ui.Modifier?, title: String?, onSearch: Function0<*>?, onBack: Function0<*>?, composer: androidx.compose.runtime.Composer, changed: Int) {}
    /** Whether the app may read local media files: the permissions of this API level are all granted. */
    fun hasStoragePermissions(): Boolean {
        val context = GlobalContext.get().get<Context>()
        val permissions = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> listOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> listOf("android.permission.READ_EXTERNAL_STORAGE")
            else -> listOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        }
        return permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }

    /** A category shortcut as a home row item: its name, a tap runs [onClick]. */
    @androidx.compose.runtime.Composable
    fun showClickableListItem(item: quickaccess.QuickAccessItem, onClick: () -> Unit) =
        androidx.compose.material3.Text(item.itemName, androidx.compose.ui.Modifier.clickable(onClick = onClick).padding(8.dp))

    /** Logs [message] under [tag] through [logger], without a throwable (the city list's load failure). */
    @JvmStatic
    fun logError(logger: logger.Logger, tag: String, message: String) = logger.log(tag, message, null, null)
}

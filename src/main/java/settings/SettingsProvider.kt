package settings

import android.app.Application
import android.content.pm.ApplicationInfo
import app.host.AppHost

/**
 * The app's host facts: the Application, whether this is a debuggable build (which turns on
 * logcat output and the debug tools) and the build flavor taken from the version name.
 */
class SettingsProvider(private val application: Application) : AppHost {
    override fun getApplication(): Application = application

    override fun isEnabled(): Boolean =
        application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * Everything after the first dash of the version name: "1.0-local" gives "local"; a version
     * name without a dash gives "".
     */
    override fun flavor(): String {
        val versionName = application.packageManager.getPackageInfo(application.packageName, 0).versionName
        return versionName?.substringAfter('-', "") ?: ""
    }
}

/*
 * Builds a connectivity checker from a context, using the application context's
 * ConnectivityManager. It returns UiState.Unavailable when that service is missing, when
 * ACCESS_NETWORK_STATE is not granted, or when creating the checker throws.
 */
package app.chat.ui

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import compat.ContextPermissions

internal class ConnectivityCheckerProvider private constructor() : (Context) -> Any {
    override fun invoke(context: Context): Any {
        val appContext = context.applicationContext
        val manager = appContext.getSystemService(ConnectivityManager::class.java)
        // Without the service or the permission, fall back to the default checker.
        return if (manager == null) {
            UiState.Unavailable
        } else {
            val permissionState = ContextPermissions.check(appContext, "android.permission.ACCESS_NETWORK_STATE")
            // Any non-zero permission result is treated as not granted.
            if (permissionState != 0) {
                UiState.Unavailable
            } else {
                try {
                    // API levels above 23 get an ImageItem built with mode 1, and level 23 and
                    // below get mode 0.
                    if (Build.VERSION.SDK_INT > 23) {
                        ImageItem(manager, 1)
                    } else {
                        ImageItem(manager, 0)
                    }
                } catch (e: Exception) {
                    UiState.Unavailable
                }
            }
        }
    }

    companion object {
        /**
         * Shared instance; HttpFetcherFactory stores it as the one-time initializer for its
         * checker holder.
         */
        val INSTANCE: ConnectivityCheckerProvider = ConnectivityCheckerProvider()
    }
}

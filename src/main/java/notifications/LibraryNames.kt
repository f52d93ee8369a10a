package notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * Firebase messaging's notification delegation set-up (kind 0): hands notifications to Play
 * services when [enabled] (else takes them back), marks it done in [prefs], and completes [job].
 */
class ProxyNotificationInitializer(val kind: Int, val context: Context, val job: com.google.android.gms.tasks.TaskCompletionSource<Any?>, val enabled: Boolean) : Runnable {
    override fun run() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val manager = context.getSystemService(NotificationManager::class.java) ?: return
                manager.notificationDelegate = if (enabled) "com.google.android.gms" else null
            }
            app.chat.compose.ProxyNotificationPreferences.getPreferences(context).edit().putBoolean("proxy_notification_initialized", true).apply()
        } finally {
            job.trySetResult(null)
        }
    }
}

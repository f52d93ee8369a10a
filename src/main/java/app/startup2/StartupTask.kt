package app.startup2

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

import app.items2.DomainResolver

import app.di2.CoreModuleProvider

import app.upload2.ResolverRegistry

import app.dispatch.DispatchType

import com.ok.intl.R

import io.getstream.android.push.permissions.DefaultNotificationPermissionHandler
import io.getstream.android.push.permissions.NotificationPermissionHandler
import io.getstream.chat.android.client.notifications.handler.DefaultUserIconBuilder
import io.getstream.chat.android.client.notifications.handler.UserIconBuilder

import kotlin.reflect.full.primaryConstructor

/**
 * Lazily produces one startup value; [kind] selects which one.
 */
class StartupTask(
    val context: Context,
    val kind: Int,
) : () -> Any? {

    /**
     * The owner argument is ignored; this form only forwards context and kind.
     */
    constructor(owner: Any?, context: Context, kind: Int) : this(context, kind)

    override fun invoke(): Any? {
        val context = context
        return when (kind) {
            0 -> {
                NotificationChannel(
                    context.getString(R.string.stream_chat_notification_channel_id),
                    context.getString(R.string.stream_chat_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                ).apply {
                    description = context.getString(R.string.stream_chat_notification_channel_description)
                }
            }

            1 -> {
                val appContext = context.applicationContext
                // Uses the snackbar handler when it can be loaded, otherwise the fallback
                val handler = runCatching {
                    Class.forName("io.getstream.android.push.permissions.snackbar.SnackbarNotificationPermissionHandler")
                        .kotlin.primaryConstructor?.call(appContext) as NotificationPermissionHandler
                }
                // This cast sits outside runCatching, so an application context that is not an
                // Application throws here.
                val application = appContext as Application
                // Built before the snackbar handler's result is checked, so this fallback always
                // exists; it is created even when the snackbar handler is used.
                val fallback = DefaultNotificationPermissionHandler.createDefaultNotificationPermissionHandler(application)
                handler.getOrDefault(fallback)
            }

            2 -> {
                val appContext = context.applicationContext
                // Uses the Coil icon builder when it can be loaded, otherwise the fallback
                runCatching {
                    Class.forName("io.getstream.chat.android.ui.common.notifications.StreamCoilUserIconBuilder")
                        .kotlin.primaryConstructor?.call(appContext) as UserIconBuilder
                }.getOrDefault(DefaultUserIconBuilder(appContext))
            }

            else -> {
                // Any kind other than 0, 1 or 2, including negatives, lands here.
                val dispatchType = DispatchType.MAIN
                val domainResolver = DomainResolver(context)
                // put replaces any resolver already registered for MAIN.
                ResolverRegistry.resolvers.put(dispatchType, domainResolver)

                CoreModuleProvider()
            }
        }
    }
}

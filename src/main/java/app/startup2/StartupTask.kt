package app.startup2

import android.app.Application
import android.content.Context

import app.items2.DomainResolver

import app.di2.CoreModuleProvider

import app.upload2.ResolverRegistry

import app.dispatch.DispatchType

import app.notifications.NotificationChannels

import com.ok.intl.R

import io.getstream.android.push.permissions.NotificationPermissionHandler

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
                NotificationChannels.prepare()
                NotificationChannels.createChannel(
                    context.getString(R.string.stream_chat_notification_channel_name),
                    context.getString(R.string.stream_chat_notification_channel_description)
                )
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
                // exists.
                val fallback = rh.b_2()
                // The fallback is registered even when the snackbar handler is used
                application.registerActivityLifecycleCallbacks(fallback)
                handler.getOrDefault(fallback)
            }

            2 -> {
                val appContext = context.applicationContext
                // Uses the Coil icon builder when it can be loaded, otherwise the fallback
                runCatching {
                    Class.forName("io.getstream.chat.android.ui.common.notifications.StreamCoilUserIconBuilder")
                        .kotlin.primaryConstructor?.call(appContext) as Sh.b_2
                }.getOrDefault(Sh.b_2(appContext, 0))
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

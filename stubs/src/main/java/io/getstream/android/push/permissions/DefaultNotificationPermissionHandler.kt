// Stand-in for the Stream Chat SDK class io.getstream.android.push.permissions.DefaultNotificationPermissionHandler
// (no registry serves the SDK). Only what the project calls: the factory.
package io.getstream.android.push.permissions

import android.app.Application

/** The SDK's fallback permission handler; the stand-in asks for nothing. */
class DefaultNotificationPermissionHandler private constructor() : NotificationPermissionHandler {
    companion object {
        /** Returns a new handler for [application]. */
        fun createDefaultNotificationPermissionHandler(application: Application): DefaultNotificationPermissionHandler =
            DefaultNotificationPermissionHandler()
    }
}

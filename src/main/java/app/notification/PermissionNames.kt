package app.notification

/**
 * Stream push's notification-permission manager as hub app/dispatch5/MultiLambda kind 21 reads it (its
 * logger, and the [holder] of the listener told the outcome). The first commit's NotificationHelper.kt
 * is another class (Stream's MessagingStyle builder). No file in the tree defines this one.
 */
class NotificationPermissionManager(@JvmField val holder: PermissionListenerHolder) {
    fun logger(): io.getstream.log.TaggedLogger =
        io.getstream.log.TaggedLogger("Push:Notifications", io.getstream.log.StreamLog.internalLogger, io.getstream.log.StreamLog.validator)
}

/** Where the permission outcome's listener (an app.lifecycle.Lifecycle) is held. */
class PermissionListenerHolder {
    @JvmField var listener: Any? = null
}

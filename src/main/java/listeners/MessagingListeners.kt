package listeners

import com.google.firebase.messaging.RemoteMessage
import com.ok.intl.message.OnMessagingListener
import io.getstream.android.push.firebase.FirebaseMessagingDelegate

/**
 * The listeners of the app's FCM service (com.ok.intl.message.WBFirebaseMessagingService), written
 * from its calls. The one push the app handles is the chat's: Stream's push provider shows a new
 * chat message as a notification; other pushes are left alone.
 */
object MessagingListeners {
    /** Invoked with each pushed message, in order; null turns delivery off. */
    @JvmStatic
    var listeners: MutableList<Any>? = mutableListOf<Any>(
        { message: RemoteMessage -> FirebaseMessagingDelegate.handleRemoteMessage(message); Unit } as OnMessagingListener<RemoteMessage>
    )

    /**
     * Called after a new token is logged. No listener of the app keeps work for a token refresh (the
     * service's own "sendRegistrationTokenToServer" is its log line), so nothing is left to run.
     */
    @JvmStatic
    fun flush() = Unit
}

// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging, not served
// here): only the callbacks the app's service overrides. On a device, Android starts the service for
// FCM's MESSAGING_EVENT intent and FCM calls onMessageReceived / onNewToken; here a test (or the
// start) creates the service and calls them the same way.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    /** A data or notification message pushed to this device. */
    open fun onMessageReceived(message: RemoteMessage) {}

    /** A new registration token for this device. */
    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}

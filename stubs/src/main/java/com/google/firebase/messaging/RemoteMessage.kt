// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging, not served here): a
// pushed message over the Bundle FCM delivers, with only its data payload.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {
    /** The message's data payload: the bundle's string entries except FCM's own "google."/"gcm." keys. */
    val data: Map<String, String>
        get() = bundle.keySet().filterNot { it.startsWith("google.") || it.startsWith("gcm.") }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }.toMap()
}

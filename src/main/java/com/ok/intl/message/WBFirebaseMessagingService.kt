/*
 * Handles Firebase callbacks: each received message goes to every registered messaging listener,
 * and a refreshed token is logged twice, with codes 17 and 18, before the listeners are flushed.
 */
package com.ok.intl.message

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.AppServices
import listeners.MessagingListeners
import tokens.TokenAction

class WBFirebaseMessagingService: FirebaseMessagingService() {

    companion object {
        const val zeroCode = 0
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // A null listener collection means the message is dropped.
        MessagingListeners.listeners?.forEach {
            @Suppress("UNCHECKED_CAST")
            (it as OnMessagingListener<RemoteMessage>).invoke(message)
        }
    }

    override fun onNewToken(token: String) {
        val logger = AppServices.logger
        logger.log("WBFirebaseMessagingService", null, TokenAction(token, 17))
        logger.log("WBFirebaseMessagingService", null, TokenAction(token, 18))
        MessagingListeners.flush()
    }
}

package imsession

import app.AppServices

/** Ends the chat session when the talk list finds the login expired. */
object TalkListReset {
    /** Disconnects the chat user, so the talks of the expired login are no longer served. */
    suspend fun reset() = AppServices.connection.logout()
}

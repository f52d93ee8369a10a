package media

import app.chat.im.ChatChannel

/** The resend of a failed video (app/chat/retry/ResendMessageLambda): the chat session sends it again. */
object CursorColumnUtils {
    suspend fun sendVideo(session: ChatChannel, path: String, width: Int, height: Int) =
        session.manager.loadMessages(path, width, height, null)
}

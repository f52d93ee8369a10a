/*
 * IOException that also carries a stream code and a status code. Its toString shows both in place
 * of the class name.
 */
package chat.error

import java.io.IOException

public class ChatStreamException(
    message: String,
    public val streamCode: Int,
    public val statusCode: Int,
    cause: Throwable?,
) : IOException(message, cause) {

    override fun toString(): String {
        return "streamCode: $streamCode, statusCode: $statusCode, message: $message"
    }
}

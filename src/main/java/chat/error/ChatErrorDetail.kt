/*
 * Value type pairing a code with a list of messages. Equality and hash use both fields, and the
 * messages are compared element by element in order.
 */
package chat.error

public class ChatErrorDetail(
    public val code: Int,
    public val messages: List<String>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatErrorDetail) return false

        if (code != other.code) return false
        if (messages != other.messages) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code
        result = 31 * result + messages.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatErrorDetail(code=$code, messages=$messages)"
    }
}

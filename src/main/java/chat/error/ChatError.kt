/*
 * Value type for a chat error. equals, hashCode and toString all cover the six constructor fields
 * plus the mutable duration.
 */
package chat.error

public class ChatError(
    public val code: Int,
    public val message: String,
    public val statusCode: Int,
    public val exceptionFields: Map<String, Any?>,
    public val moreInfo: String,
    public val details: List<ChatErrorDetail>,
) {

    /**
     * Starts empty and can change after construction. Because equals and hashCode use it, changing
     * it while the error is a key in a HashMap or HashSet leaves the entry under a stale hash.
     */
    public var duration: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatError) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (statusCode != other.statusCode) return false
        // The map and the details list are compared by content, so separate but equal collections
        // still match.
        if (exceptionFields != other.exceptionFields) return false
        if (moreInfo != other.moreInfo) return false
        if (details != other.details) return false
        if (duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same seven fields that equals checks, using the usual multiplier of 31, so
        // equal errors always hash alike.
        var result = code
        result = 31 * result + message.hashCode()
        result = 31 * result + statusCode
        result = 31 * result + exceptionFields.hashCode()
        result = 31 * result + moreInfo.hashCode()
        result = 31 * result + details.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatError(code=$code, message=$message, statusCode=$statusCode, exceptionFields=$exceptionFields, " +
            "moreInfo=$moreInfo, details=$details, duration=$duration)"
    }
}

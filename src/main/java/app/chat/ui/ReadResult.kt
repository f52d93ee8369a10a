/*
 * Holder for an optional response. Equality and hash depend on that response alone, and a null
 * response hashes to 0.
 */
package app.chat.ui

class ReadResult(val response: ResponseReader?) : Any() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReadResult) {
            return false
        }
        return response == other.response
    }

    override fun hashCode(): Int {
        return response?.hashCode() ?: 0
    }

    /**
     * The request part of this text is always printed as null.
     */
    override fun toString(): String {
        return "ReadResult(request=${null}, response=${response})"
    }
}

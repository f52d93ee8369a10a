/*
 * Holder for an optional response, compared and hashed by that response alone; two holders with
 * null responses are equal and hash to 0.
 */
package app.chat.ui

class WriteResult(val response: ResponseReader?) : Any() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WriteResult) {
            return false
        }
        return response == other.response
    }

    override fun hashCode(): Int {
        return response?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "WriteResult(response=${response})"
    }
}

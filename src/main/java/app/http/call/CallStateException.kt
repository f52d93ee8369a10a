/*
 * Exception with two states told apart by kind: 1 means the client was already closed, and 0 means
 * a response was already received for a call.
 */
package app.http.call

class CallStateException : IllegalStateException {
    val kind: Int
    val payload: java.io.Serializable?

    constructor() : super("Client already closed") {
        kind = 1
        payload = null
    }

    constructor(call: ResponseDecoder) : super() {
        kind = 0
        payload = "Response already received: $call"
    }

    /**
     * For kind 0 the message is the payload text built from the call's string form; kind 1 keeps
     * the fixed text given to super.
     */
    override val message: String?
        get() = if (kind == 0) payload as String? else super.message

    /**
     * For kind 1 payload is null, so the cast yields a null cause.
     */
    override val cause: Throwable?
        get() = if (kind == 1) payload as Throwable? else super.cause
}

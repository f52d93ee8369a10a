// Stand-in for Stream Chat's socket frames (io.getstream.chat.android.client.socket,
// stream-chat-android, not served here): what one text frame from the chat service reads as, an
// event or an error, and the service's error frame.
package io.getstream.chat.android.client.socket

import com.google.gson.annotations.SerializedName
import events.ChatEvent

sealed class StreamWebSocketEvent {
    data class Error(val streamError: io.getstream.result.Error) : StreamWebSocketEvent()
    data class Message(val chatEvent: ChatEvent) : StreamWebSocketEvent()
}

/** The service's error frame ({"error": {...}}); [detail] is Stream's "error". */
data class SocketErrorMessage(@SerializedName("error") val detail: ErrorResponse?)

/** The error the service sends: its message, its own code and the HTTP-like status ([detailCode]). */
data class ErrorResponse(
    @SerializedName("code") val code: Int = -1,
    @SerializedName("message") val message: String = "",
    @SerializedName("StatusCode") val detailCode: Int = -1,
)

// Stand-in for Stream Chat's ChatErrorCode (stream-chat-android, not served here): the client's own
// error codes, with their descriptions.
package io.getstream.chat.android.client.errors

enum class ChatErrorCode(val code: Int, val description: String) {
    NETWORK_FAILED(1000, "Response is failed. See cause"),
    PARSER_ERROR(1001, "Unable to parse error"),
    CANT_PARSE_EVENT(1005, "Unable to parse event"),
}

package request

// These are coil's image request API under the names the app's files use.

typealias ImageRequestBuilder = coil3.request.ImageRequest.Builder

/** Stream Chat's request body of a channel update (stream-chat-android, not served here): its JSON [fields]. */
class RequestData {
    val fields: MutableMap<String, Any> = LinkedHashMap()
}

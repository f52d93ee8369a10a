package params

// These are Ktor's HTTP API under the names the app's files use.

typealias ParametersBuilder = io.ktor.http.ParametersBuilder

/** Stream Chat's AddMembersParams (stream-chat-android, not served here): the [members] to add and the channel's [extraData]. */
data class AddMembersParams(
    val members: List<io.getstream.chat.android.models.MemberData>,
    val extraData: Map<String, Any>,
) {
    val memberIds: List<String> get() = members.map { it.userId }
}

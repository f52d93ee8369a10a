package app.chat.session

public data class ChatParams(
    val talkId: String,
    val otherId: String,
    val otherName: String,
    val otherAvatar: String,
    val postId: String,
    val postName: String
) {
    /** The other party (the shop) under the name the chat session uses. */
    val shopId: String get() = otherId

    /**
     * Log output labels otherId, otherName and otherAvatar as shopId, shopName and shopAvatar.
     */
    override fun toString(): String =
        "ChatParams(talkId='$talkId', shopId='$otherId', shopName='$otherName', shopAvatar='$otherAvatar', postId='$postId', postName='$postName')"
}

package app.chat.info

/**
 * The talk's three flags as [ChatInfoRepository] holds them (all false until known); the chat view
 * model reports them with a talk.
 */
data class TalkState(
    val isPinned: Boolean,
    val isMute: Boolean,
    val isBanned: Boolean,
    /** Resend a failed message without asking first (SwitchLambda kind 12); nothing in the app sets it yet. */
    val skipResendConfirm: Boolean = false,
) {
    // primary = pinned, secondary = blocked, tertiary = muted: reportTalk passes tertiary, primary, secondary,
    // the order app/chat4/ChatShowLog takes them (muted, pinned, blocked).
    val primaryFlag get() = isPinned
    val secondaryFlag get() = isBanned
    val tertiaryFlag get() = isMute
}

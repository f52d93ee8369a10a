package app.chat.info

/**
 * The talk's three flags as [ChatInfoRepository] holds them (all false until known); the chat view
 * model reports them with a talk.
 */
data class TalkState(
    val primaryFlag: Boolean,
    val secondaryFlag: Boolean,
    val tertiaryFlag: Boolean,
    /** Resend a failed message without asking first (SwitchLambda kind 12); nothing in the app sets it yet. */
    val skipResendConfirm: Boolean = false,
)

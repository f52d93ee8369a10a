package messaging

import config.AppConfig

/**
 * Key of a messaging channel; [cid] is [channelId] prefixed with "messaging:".
 */
class MessagingChannelKey(
    val channelId: String,
    internal val channelMember: AppConfig,
) {
    /**
     * For example, channelId "general" gives cid "messaging:general".
     */
    val cid: String = "messaging:$channelId"

    /** The chat client the key holds, as the hub app/chat/util/ChatUtils.kt calls it. */
    internal val client: AppConfig get() = channelMember
}

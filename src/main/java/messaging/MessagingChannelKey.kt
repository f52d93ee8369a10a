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
}

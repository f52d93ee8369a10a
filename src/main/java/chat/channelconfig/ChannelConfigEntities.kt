package chat.channelconfig

import java.util.Date

// The stored form of a channel type's settings, as chat/ChatComposables.kt's ChannelConfig.toEntity
// builds it and app/ui/ChatComposeUtils.kt, app/dispatch5/LambdaDispatcher.kt name it.

/** A channel type's stored settings and its commands. */
data class ChannelConfigEntity(
    val channelConfigInnerEntity: ChannelConfigInnerEntity,
    val commands: List<CommandInnerEntity>,
)

/** A channel type's stored settings, keyed by [channelType]. */
data class ChannelConfigInnerEntity(
    val channelType: String,
    val createdAt: Date?,
    val updatedAt: Date?,
    val name: String,
    val typingEventsEnabled: Boolean,
    val readEventsEnabled: Boolean,
    val connectEventsEnabled: Boolean,
    val searchEnabled: Boolean,
    val reactionsEnabled: Boolean,
    val threadEnabled: Boolean,
    val muteEnabled: Boolean,
    val uploadsEnabled: Boolean,
    val urlEnrichmentEnabled: Boolean,
    val customEventsEnabled: Boolean,
    val pushNotificationsEnabled: Boolean,
    val messageRetention: String,
    val maxMessageLength: Int,
    val automod: String,
    val automodBehavior: String,
    val blocklistBehavior: String,
)

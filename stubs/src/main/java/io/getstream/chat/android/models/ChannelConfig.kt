// Stand-in for Stream Chat's io.getstream.chat.android.models.ChannelConfig, Config and Command
// (stream-chat-android, not served here): a channel type's settings, with the fields the project's
// code reads (chat/ChatComposables.kt's ChannelConfig.toEntity).
package io.getstream.chat.android.models

import java.util.Date

/** The settings ([config]) of the channel type [type]. */
data class ChannelConfig(val type: String, val config: Config)

/** A channel type's settings. */
data class Config(
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val name: String = "",
    val typingEventsEnabled: Boolean = true,
    val readEventsEnabled: Boolean = true,
    val connectEventsEnabled: Boolean = true,
    val searchEnabled: Boolean = true,
    val isReactionsEnabled: Boolean = true,
    val isThreadEnabled: Boolean = true,
    val muteEnabled: Boolean = true,
    val uploadsEnabled: Boolean = true,
    val urlEnrichmentEnabled: Boolean = true,
    val customEventsEnabled: Boolean = false,
    val pushNotificationsEnabled: Boolean = true,
    val messageRetention: String = "infinite",
    val maxMessageLength: Int = 5000,
    val automod: String = "disabled",
    val automodBehavior: String = "flag",
    val blocklistBehavior: String = "",
    val commands: List<Command> = emptyList(),
)

/** A slash command of a channel type. */
data class Command(val name: String, val description: String, val args: String, val set: String)

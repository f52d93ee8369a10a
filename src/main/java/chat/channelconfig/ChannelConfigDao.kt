package chat.channelconfig

import io.getstream.chat.android.offline.repository.database.internal.ChatDatabase_Impl

// Stream's offline channel-config table as the hub app/ui/ChatComposeUtils.kt writes it
// (deleteCachedItems, insertItemsSuspend, clearDatabaseSuspend), kept in memory.

/** The stored channel configs, by channel type, and their commands. */
class ChannelConfigDao(val database: ChatDatabase_Impl) {
    val configs = LinkedHashMap<String, ChannelConfigInnerEntity>()
    val commands = ArrayList<CommandInnerEntity>()
}

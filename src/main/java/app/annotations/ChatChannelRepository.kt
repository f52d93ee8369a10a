package app.annotations

import app.chat.channel.ChannelResponseMapper
import io.getstream.chat.android.client.api2.endpoint.ChannelApi

/**
 * Stream's chat API layer (MoshiChatApi) under the name the files use: the channels endpoint, the
 * socket's connection id, and the mapping of the service's channels to the chat model.
 */
class ChatChannelRepository(val channelApi: ChannelApi, private val connection: () -> String) : ChannelResponseMapper {
    fun connectionId(): String = connection()

    /** The DTO-to-model mapper the API's calls hand their responses to. */
    val mapper = mapping.DomainMapper()
}

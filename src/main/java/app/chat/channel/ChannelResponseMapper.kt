package app.chat.channel

import io.getstream.chat.android.client.api2.model.response.ChannelResponse
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/**
 * Maps a channel of the service's query answer to the chat model (Stream's DomainMapping, under the
 * name SwitchLambda's query-channels case casts the chat API's repository to): its type, id, members
 * and messages.
 */
interface ChannelResponseMapper {
    fun toChannel(response: ChannelResponse): Channel = Channel(
        type = response.channel.type,
        id = response.channel.id,
        members = response.members.map { Member(User(it.user.id, it.user.name, it.user.image)) },
        messages = response.messages.map {
            Message(id = it.id, cid = it.cid, text = it.text, user = User(it.user.id, it.user.name, it.user.image), createdAt = it.created_at)
        },
        lastMessageAt = response.channel.last_message_at,
    )
}

// Stand-in for Stream Chat's io.getstream.chat.android.client.api2.model.response.MessageResponse
// (stream-chat-android internals, not served here): the service's answer carrying one message.
package io.getstream.chat.android.client.api2.model.response

import io.getstream.chat.android.client.api2.model.dto.DownstreamMessageDto

/** The message. */
data class MessageResponse(val message: DownstreamMessageDto)

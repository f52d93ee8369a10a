// Stand-in for Stream Chat's DTO-to-model mapping (stream-chat-android internals, not served here;
// package renamed to "mapping" in the tree): turns the service's DTOs into models.
package mapping

import io.getstream.chat.android.client.api2.model.dto.DownstreamMemberDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamMessageDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamUserDto
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/** Maps members and messages from DTOs to models. */
class DomainMapper {
    fun toDomainMember(dto: DownstreamMemberDto): Member = Member(dto.user.toDomain())

    fun toDomainMessage(dto: DownstreamMessageDto): Message =
        Message(dto.id, dto.cid, dto.text, user = dto.user.toDomain(), createdAt = dto.created_at)

    private fun DownstreamUserDto.toDomain() = User(id, name, image)
}

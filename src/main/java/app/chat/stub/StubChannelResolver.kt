/*
 * Resolves every user, whatever its fields, to the same shared ChatStubHandler instance with
 * variant 2.
 */
package app.chat.stub

import app.chat.binding.ChannelBinding
import app.chat.binding.ChannelResolver
import io.getstream.chat.android.models.User

object StubChannelResolver : ChannelResolver {
    override fun resolve(user: User): ChannelBinding  {
        return ChatStubHandler.TWO_VARIANT
    }
}

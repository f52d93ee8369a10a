/*
 * Provides one stub class that implements several chat repository, factory and binding interfaces.
 * Every method does nothing, returns null or an empty list, or hands back a shared object. The
 * getters that return a ChatStubHandler give one of five companion instances, so a chain of
 * lookups keeps returning the same stub objects. Apart from the variant fixed at construction, no
 * state is kept.
 */
package app.chat.stub

import app.analytics.DispatchFunction
import app.chat.binding.ChannelBinding
import app.chat.repository.ChannelConfigLoader
import app.chat.repository.ChannelFactory
import app.chat.repository.ChannelHandler
import app.chat.repository.ChannelRepository
import app.chat.repository.ChannelType
import app.chat.repository.MessageFactory
import app.chat.repository.MessageHandler
import app.chat.repository.MessageRepository
import app.chat.repository.Sample
import io.getstream.chat.android.models.ChannelConfig

class ChatStubHandler(val variant: Int) : ChannelRepository, ChannelFactory, ChannelBinding,
    Sample , MessageFactory {
    override fun getChannelConfig(channelType: String): ChannelConfig? = null
    override suspend fun onStart() = Unit
    override suspend fun onEvent(events: ArrayList<String>) = Unit
    override suspend fun onQuery(queries: ArrayList<String>) = Unit
    override suspend fun listChannels(filters: List<String>): List<String> = emptyList()
    override suspend fun findChannel(id: String): String? = null
    /**
     * Each such getter returns a fixed companion instance, so repeated calls yield the same
     * object; for example, getFallbackHandler always returns the variant-3 instance and
     * getDefaultHandler the variant-0 one.
     */
    override fun getFallbackHandler(): Sample = THREE_VARIANT
    override fun getDefaultHandler(): ChannelRepository = ZERO_VARIANT
    override suspend fun updateConfig(config: ChannelConfig) = Unit
    override fun getChannelHandler(type: ChannelType,  dispatch: DispatchFunction): ChannelHandler {
            return NoOpChannelHandler
    }

    override fun getMessageHandler(): MessageFactory = FOUR_VARIANT
    override fun getFilter(): ChannelConfigLoader = ChannelStub
    override fun getSorter(f: ChannelType): MessageHandler = NoOpMessageHandler

    override fun getRequestHandler(e: ChannelType): ChannelFactory = ONE_VARIANT

    override fun getPaginator(
        type: ChannelType,
        dispatch: DispatchFunction,
        dispatchObj: DispatchFunction
    ): MessageRepository {
        return BadgeStub
    }

    companion object {
        @JvmField val ZERO_VARIANT = ChatStubHandler(variant = 0)
        @JvmField val ONE_VARIANT = ChatStubHandler(variant = 1)
        @JvmField val TWO_VARIANT = ChatStubHandler(variant = 2)
        @JvmField val THREE_VARIANT = ChatStubHandler(variant = 3)
        @JvmField val FOUR_VARIANT = ChatStubHandler(variant = 4)
    }
}

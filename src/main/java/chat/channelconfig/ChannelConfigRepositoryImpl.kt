/*
 * Keeps channel configs in a synchronized in-memory map keyed by channel type and passes writes on
 * to ChannelConfigDao, while getConfig reads only from the map.
 */
package chat.channelconfig

import app.chat.repository.ChannelRepository
import io.getstream.chat.android.models.ChannelConfig
import java.util.Collections
import mapper.toChannelConfigDto
import room.RoomTransactions

class ChannelConfigRepositoryImpl(
    private val channelConfigDao: ChannelConfigDao
) : ChannelRepository {

    private val channelConfigs = Collections.synchronizedMap<String, ChannelConfig>(LinkedHashMap())

    override suspend fun deleteAll() {
        channelConfigDao.clearDatabaseSuspend()
    }

    /**
     * Returns null for any type that was never inserted.
     */
    override fun getConfig(channelType: String): ChannelConfig? {
        return channelConfigs[channelType]
    }

    override suspend fun insertAll(configs: ArrayList<ChannelConfig>) {
        // With duplicate types the later config wins, so two "messaging" entries leave only the
        // second one in the map.
        channelConfigs.putAll(configs.associateBy { it.type })
        channelConfigDao.deleteCachedItems(configs.map { it.toChannelConfigDto() })
    }

    override suspend fun insert(config: ChannelConfig) {
        channelConfigs[config.type] = config
        val channelConfigDto = config.toChannelConfigDto()
        // A single insert runs inside a Room transaction, while insertAll makes its DAO call
        // without one.
        RoomTransactions.withTransaction(channelConfigDao.database) { channelConfigDao.insertConfig(channelConfigDto) }
    }
}

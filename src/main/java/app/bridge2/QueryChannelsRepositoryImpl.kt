/*
 * Implements ChannelConfigLoader by passing the clear request straight to the injected
 * QueryChannelsDao.
 */
package app.bridge2

import app.chat.repository.ChannelConfigLoader

class QueryChannelsRepositoryImpl(
    private val queryChannelsDao: QueryChannelsDao
) : ChannelConfigLoader {
    override suspend fun clearQueryChannels() {
        queryChannelsDao.clearQueryChannels()
    }
}

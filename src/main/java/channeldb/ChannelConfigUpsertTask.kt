package channeldb

import chat.channelconfig.ChannelConfigDao
import chat.channelconfig.ChannelConfigInnerEntity
import java.util.concurrent.Callable

/** Writes one config row into [dao], replacing its type's old row (kind 2). */
class ChannelConfigUpsertTask(val kind: Int, val dao: ChannelConfigDao, val row: ChannelConfigInnerEntity) : Callable<Unit> {
    override fun call() { dao.configs[row.channelType] = row }
}

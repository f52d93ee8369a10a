@file:Suppress("UNCHECKED_CAST")

package channelconfig

import chat.channelconfig.ChannelConfigDao
import chat.channelconfig.ChannelConfigInnerEntity
import chat.channelconfig.CommandInnerEntity
import java.util.concurrent.Callable

/** Writes [rows] into [dao]: kind 0 the configs (a type's row replaces the old one), kind 1 the commands. */
class ChannelConfigCallable(val dao: ChannelConfigDao, val rows: List<*>, val kind: Int) : Callable<Unit> {
    override fun call() {
        if (kind == 0) (rows as List<ChannelConfigInnerEntity>).forEach { dao.configs[it.channelType] = it }
        else dao.commands.addAll(rows as List<CommandInnerEntity>)
    }
}

/** Empties [dao]'s table: kind 0 the configs, kind 1 the commands. */
class ChannelConfigClearTask(val dao: ChannelConfigDao, val kind: Int) : Callable<Unit> {
    override fun call() = if (kind == 0) dao.configs.clear() else dao.commands.clear()
}

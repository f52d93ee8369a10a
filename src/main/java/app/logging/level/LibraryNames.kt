package app.logging.level

import logchannel.LogChannel

/** Where the chat connection callbacks log (logchannel.LogChannel), under the name the hub's kind 7 uses. */
object LogLevel {
    val standard: logger.Logger get() = LogChannel.main
}

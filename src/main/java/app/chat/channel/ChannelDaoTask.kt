package app.chat.channel

/**
 * Stream's offline channel table (a Room DAO in stream-chat-android-offline, not served) as the hub
 * app/dispatch5/LambdaDispatcher's transaction steps (kinds 18, 19) write it: its rows, in memory.
 */
class ChannelDaoTask {
    val rows = ArrayList<Any?>()
}

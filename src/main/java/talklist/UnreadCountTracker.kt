package talklist

import app.flow.FlowRegistry
import com.dortefen.service.api.im.WBTalk

/**
 * The IM unread count: the sum of the talks' unread messages, posted under the key the main tabs'
 * view model reads for the messages tab's badge.
 */
class UnreadCountTracker {
    fun updateUnreadCount(talks: Map<String, WBTalk>) =
        FlowRegistry.emit(talks.values.sumOf { it.unreadMsgCount }, "UpdateIMUnreadBadgeCount")
}

/*
 * Builds the parts of a chat message notification and tracks which notification ids are on screen.
 * loadSenderIcon turns a chat User into a Person, and both buildChannelPayload and
 * buildMessageItem use it: the channel user heads the MessagingStyle and each message gets its
 * sender as a Person. Shown ids are kept as a string set in SharedPreferences; dismissNotification
 * removes one id from that set and cancels that notification. The class also acts as a mutable
 * builder for TransportEvent: callers set the public fields and metadata, then call build, which
 * checks the required ones. SharedPreferences and NotificationManager are resolved lazily, on
 * first use.
 */
package app.notification

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.content.edit
import app.notification.icon.UserIconBuilder
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

// 通知帮助类 (NotificationHelper)
// 负责构建通知数据，管理通知显示与关闭，提供通知相关工具方法，并构建事件。
class NotificationHelper(
    private val context: Context,
    private val messageTextFormatter: (User, Message) -> CharSequence,
    private val userIconBuilder: UserIconBuilder,
    private val provider: Lazy<SharedPreferences>,
    private val notificationManagerProvider: Lazy<NotificationManager>
) {

    // 构建事件所需的字段
    var transportName: String? = null
    /**
     * Optional; build does not check it and passes null through.
     */
    var code: Int? = null
    var encodedPayload: EncodedPayload? = null
    var eventMillis: Long? = null
    var uptimeMillis: Long? = null
    /**
     * Map that putMetadata writes into and build reports as "autoMetadata"; it must be assigned
     * before putMetadata is called.
     */
    var builder: HashMap<String, String>? = null
    /**
     * This field and the three below are optional and pass to TransportEvent unchecked.
     */
    var secondaryCode: Int? = null
    var secondaryName: String? = null
    var firstBytes: ByteArray? = null
    var secondBytes: ByteArray? = null

    /**
     * 构建频道会话样式：
     * - 以 user 构建的 Person 作为会话用户
     * - 会话标题为频道名称
     * - 频道名称非空白时视为群组会话
     */
    suspend fun buildChannelPayload(user: User, channel: Channel): NotificationCompat.MessagingStyle {
        val channelName = channel.name
        val isMentioned = channel.name.isNotBlank()
        // The Person built from the user argument is the MessagingStyle's own user; message
        // senders come from buildMessageItem.
        val senderIcon = loadSenderIcon(user, context)
        return NotificationCompat.MessagingStyle(senderIcon)
            .setConversationTitle(channelName)
            .setGroupConversation(isMentioned)
    }

    /**
     * 构建消息通知项：
     * - 文本：由格式化函数根据 user 与 message 生成
     * - 时间：消息创建时间（优先 createdAt，其次 createdLocallyAt，最后当前时间）
     * - 发送者：由消息发送用户构建的 Person
     */
    suspend fun buildMessageItem(
        message: Message,
        context: Context,
        user: User
    ): NotificationCompat.MessagingStyle.Message {
        // 由格式化函数生成展示文本
        val formattedMessageText = messageTextFormatter(user, message)
        // 取创建时间（优先远端创建时间，其次本地创建时间，再次当前时间）
        val createdAt: java.util.Date = message.createdAt ?: message.createdLocallyAt ?: java.util.Date()
        // 构建发送者的 Person
        val icon = loadSenderIcon(message.user, context)
        // The timestamp is epoch milliseconds, and the sender Person comes from message.user; the
        // user argument only feeds the text formatter.
        return NotificationCompat.MessagingStyle.Message(formattedMessageText, createdAt.time, icon)
    }

    // 添加自定义字段
    // 行为含义：将自定义字段写入 autoMetadata。
    // 输入/参数含义：key 为字段名；value 为字段值。
    // 可选项/默认值：无默认值；为必填。
    // 注意事项：autoMetadata 未设置时抛出 IllegalStateException。
    fun putMetadata(key: String, value: String) {
        // checkNotNull returns the map itself, so the entry is set in place, and a repeated key
        // overwrites the earlier value.
        checkNotNull(builder) { "Property \"autoMetadata\" has not been set" }[key] = value
    }

    // 构建事件
    // 行为含义：校验必填字段（transportName、encodedPayload、eventMillis、uptimeMillis、autoMetadata）后生成事件。
    // 注意事项：缺少必填字段时抛出 IllegalStateException，消息列出缺少的字段。
    fun build(): TransportEvent {
        // Each missing name is added with a leading space, e.g. a null transportName and a null
        // uptimeMillis give "Missing required properties: transportName uptimeMillis".
        var missing = if (transportName == null) " transportName" else ""
        if (encodedPayload == null) {
            missing += " encodedPayload"
        }
        if (eventMillis == null) {
            missing += " eventMillis"
        }
        if (uptimeMillis == null) {
            missing += " uptimeMillis"
        }
        if (builder == null) {
            missing += " autoMetadata"
        }
        check(missing.isEmpty()) { "Missing required properties:$missing" }
        // The checked fields are non-null here only because the check above passed; code and the
        // fields after builder may still be null.
        return TransportEvent(
            transportName,
            code,
            encodedPayload,
            eventMillis,
            uptimeMillis,
            builder,
            secondaryCode,
            secondaryName,
            firstBytes,
            secondBytes
        )
    }

    /**
     * 组合成单一的 key。
     */
    // 行为含义：将聊天标识与消息 id 组合后取哈希值作为统一 key。
    // 输入/参数含义：cid 为会话标识；messageId 为消息唯一标识。
    // 可选项/默认值：无默认值；两参数均为必填。
    // 注意事项：输出为 "{cid}:{messageId}" 的 hashCode。
    fun combineKey(cid: String, messageId: String) = "$cid:$messageId".hashCode()

    /**
     * 取消显示通知
     */
    // 行为含义：从通知面板移除通知并更新“已显示通知”集合。
    // 输入/参数含义：baseKey 为通知基础标识。
    // 可选项/默认值：无默认值；baseKey 为必填。
    // 注意事项：从集合移除 baseKey 并取消该通知。
    fun dismissNotification(baseKey: Int) {
        // The new set is the stored ids minus baseKey; if baseKey was not stored, the same set is
        // written back.
        provider.value.edit {
            val newValue = (loadShownIds() - baseKey)
                .map { it.toString() }
                .toSet()
            putStringSet("KEY_NOTIFICATIONS_SHOWN", newValue)
        }

        // Cancelled after the preference edit, using baseKey as the notification id.
        notificationManagerProvider.value.apply {
            cancel(baseKey)
        }
    }

    /**
     * 载入已显示的通知id
     */
    // 行为含义：从 SharedPreferences 读取已展示通知集合。
    // 输入/参数含义：无参数。
    // 可选项/默认值：默认返回空集合。
    // 注意事项：本地持久化，App 重启后不清空。
    fun loadShownIds(): Set<Int> = (provider.value.getStringSet("KEY_NOTIFICATIONS_SHOWN", null)
        ?: setOf())
        .map { it.toInt() }
        .toSet()

    /**
     * 以用户 id、名称与头像图标构建 Person；名称为空白时使用默认名称
     */
    suspend fun loadSenderIcon(user: User, context: Context): Person {
        // A blank name such as "  " also falls back to the unknown-user string resource.
        val userName = user.name.takeIf { name -> name.isNotBlank() }
            ?: context.getString(R.string.stream_ui_notification_unknown_user)
        // The user id is used as the Person key, so messages from one user share the same key.
        return Person.Builder()
            .setKey(user.id)
            .setName(userName)
            .setIcon(userIconBuilder.buildIcon(user))
            .build()
    }
}

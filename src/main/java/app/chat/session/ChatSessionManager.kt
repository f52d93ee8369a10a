/*
 * Manages one chat session: it creates the channel on demand, subscribes to its events, pages
 * history and routes outgoing messages through ChatMessageSender. The sessionCreated flag gates
 * everything; history and talk queries return empty or failure until it is true, and each send
 * first tries createChannel, giving up silently if that fails. Once the session exists,
 * registerListeners hands a ChatEventHandler built on this manager to the client, and incoming
 * events come back through handleNewMessage and onMessageRead. Those two push results into
 * viewModel, which callers set after construction, and markReadEnabled decides whether new
 * messages go on to the extra ChatUtils call.
 */
package app.chat.session

import android.util.Log
import app.AppServices
import app.chat.card.ChatMessageType
import app.chat.card.MessageLoadingState
import app.chat.retry.ChatViewModel
import app.chat.util.ChatUtils
import app.chat.util2.CommonUtils
import app.dispatch3.ChatEventHandler
import app.listener.ClientEventListener
import app.locale2.LogMessageSupplier
import app.runtime.TypedHolder
import app.util6.CommonHelpers
import channels.Logger2
import chat.card.compose.CardAlignment
import chat.events.ChannelMemberEvent
import chat.events.ChannelUnreadEvent
import chat.events.ChatMessageSentEvent
import chat.events.ChatTypingEvent
import chat.query.QueryChannelRequest2
import com.dortefen.service.api.im.WBMessage
import com.dortefen.service.api.im.WBTalk
import app.log.logError
import im.cache.ErrorMsgCacheManager
import im.client.AppContextHolder
import io.getstream.chat.android.models.Message
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.util.StringBuilderHelper.logInfo as logDebug
import messaging.MessagingChannelKey

class ChatSessionManager(
    var sessionCreated: Boolean,
    val errorMsgManager: ErrorMsgCacheManager,
    val client: MessagingChannelKey,
    val talkInfo: ChatParams
) {
    /**
     * Shares the same cache, client and params as this manager, so failed sends it records are
     * what getErrorMessages later reads back by talkId.
     */
    val helper = ChatMessageSender(errorMsgManager, client, talkInfo)

    val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Holder whose value onMessageRead casts to ChatViewModel and whose onMessageAdded receives
     * incoming messages; while null, both event paths stop early.
     */
    var viewModel: TypedHolder?=null

    /**
     * Checked after each incoming message has reached the view model; only when true does
     * handleNewMessage go on to the ChatUtils.deleteMessage call.
     */
    var markReadEnabled:Boolean = false

    // The session under the names the resend of a failed message uses (app/chat/retry/ResendMessageLambda).
    val talk get() = talkInfo
    val cache get() = errorMsgManager
    val repository get() = helper
    /** The automatic resends scheduled by tempId; nothing in the build schedules one. */
    val retryTimer: RetryTimer? = null
    suspend fun sendText(text: String) = syncTalk(text)
    suspend fun sendImage(filePath: String, width: Int, height: Int, progress: ProgressCallback) = sendMessage(filePath, width, height, progress)

    /**
     * A manager built for an existing session subscribes at once; otherwise subscription waits for
     * a successful createChannel.
     */
    init {
        if (sessionCreated) {
            registerListeners()
        }
    }

    //创建会话
    suspend fun createChannel(): Boolean {
        // Fails fast, without a network call, when there is no signed-in user or shopId or postId
        // is blank, logging a NoSuchElementException instead of throwing it.
        val tag = "createChannel"
        logDebug(tag, talkInfo.toString(), AppServices.cityNavigator, "IntlIM", null)
        val currentUserInfo = AppContextHolder.instance().getCurrentUser()
        val shopUserId = talkInfo.shopId
        val postInfo = talkInfo.postId
        if (currentUserInfo == null || shopUserId.isBlank() || postInfo.isBlank()) {
            AppServices.cityNavigator.logError(
                "IntlIM",
                "[Exception][createChannel]创建会话",
                NoSuchElementException("用户userId为空或参数错误")
            )
            return false
        }
        val channel = try {
            // The channel is created with exactly two members, the current user and the shop user,
            // and carries postName and postId as extra data.
            val members = listOf(
                currentUserInfo.id,
                shopUserId
            )
            ChatUtils.addMembers(
                client,
                members,
                mapOf("postName" to talkInfo.postName, "postId" to postInfo),
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown so the caller's coroutine still stops; any other error is
            // logged and reported as false.
            if (e is CancellationException) throw e
            sessionCreated=false
            AppServices.cityNavigator.logError("IntlIM", "[Exception][createChannel]创建会话失败:", e)
            return false
        }
        // The flag and the subscription follow from addMembers returning without throwing; the
        // boolean it returns is passed through to the caller unchanged.
        sessionCreated=true
        registerListeners()
        return channel
    }

    //查询当前talk数据
    suspend fun getCurrentTalk(): Result<WBTalk> {
        // Fails without querying when the channel has not been created yet.
        if (!sessionCreated){
            return Result.failure(Exception("会话暂未创建"))
        }
        // Both flags are set so the query also returns channel state and starts watching it.
        val request = QueryChannelRequest2().apply {
            watch=true
            state=true
        }
        return runCatching {
            val currentUserInfo = AppContextHolder.instance()
            Logger2.queryChannel(
                currentUserInfo,
                talkInfo.talkId,
                request,
            )
        }.map { channel ->
            CommonUtils.toWBTalk(channel) ?: throw NoSuchElementException("查询会话失败: talkId=${talkInfo.talkId}")
        }.onFailure { e ->
            val exTag = "[Exception][getCurrentTalk]"
            val exText = "查询异常: talkId=${talkInfo.talkId}"
            AppServices.cityNavigator.logError("IntlIM", exTag + exText, e)
        }
    }

    //注册事件监听
    fun registerListeners() {
        // Every call adds a new subscription for these four event types, which is why it is
        // reached only from init or after createChannel succeeds.
        val eventTypes = arrayOf(
            ChatMessageSentEvent::class.java,
            ChatTypingEvent::class.java,
            ChannelMemberEvent::class.java,
            ChannelUnreadEvent::class.java
        )
        val handler = ChatEventHandler(this, 21)
        client.channelMember.subscribe(
            eventTypes.copyOf(),
            ClientEventListener(6, client, handler)
        )
    }

    // 加载历史消息
    suspend fun getHistoryMessagesBefore(limit: Int, message: WBMessage?): Result<List<WBMessage>> {
        val tag = "getHistoryMessagesBefore"
        logDebug(tag, "获取消息列表开始", AppServices.cityNavigator, "IntlIM", null)
        // A session that does not exist yet has no history, so this is reported as success with an
        // empty list rather than as a failure.
        if (!sessionCreated){
            logDebug(tag, "会话未创建，不获取", AppServices.cityNavigator, "IntlIM", null)
            return Result.success(emptyList())
        }
        // A null cursor message, or one with an empty msgId, asks for the newest page; otherwise
        // id_lt fetches only messages older than it, e.g. limit 20 and id_lt set to the cursor's
        // id.
        val lastMsgId = message?.msgId ?: ""
        val request = QueryChannelRequest2()
        request.apply {
            this.messages.run {
                if (lastMsgId.isEmpty()) {
                    state = true
                    putAll(mapOf("limit" to limit))
                } else {
                    state = true
                    putAll(
                        mapOf(
                            "limit" to limit,
                            "id_lt" to lastMsgId
                        )
                    )
                }
            }
            watch=true
        }
        // An empty server page stays empty, with no cached failed messages added, because takeIf
        // turns it into null before the merge.
        return try {
            val wbMessages = ChatUtils.updateChannel( this.client, request = request)
                .mapNotNullTo(ArrayList<WBMessage>()) { CommonHelpers.toWbMessage(it) }.takeIf { it.isNotEmpty() }
                ?.let { wbHistory ->
                    // 合并历史消息和错误消息，并按时间排序
                    (wbHistory + getErrorMessages(wbHistory, message)).sortedByDescending { it.msgCreateTime }.also {
                        val text = "获取消息列表结束,数量：${it.size}"
                        AppServices.cityNavigator.info("IntlIM", null, LogMessageSupplier(tag, text, 4))
                    }
                }
                 // null 条件,只获取历史消息
            Result.success(wbMessages ?: emptyList())
        } catch (e: Throwable) {
            AppServices.cityNavigator.logError("IntlIM", "[Exception][getHistoryMessagesBefore]获取历史消息异常", e)
            Result.failure(e)
        }
    }

    //获取待发送消息
    fun getErrorMessages(wbMessages: ArrayList<WBMessage>,collect: WBMessage?): List<WBMessage> {
        // Requires a non-empty list; the only caller here passes it only after the takeIf check.
        val lastMessage = wbMessages.last()
        val before = lastMessage.msgUpdateTime
        val talkId = talkInfo.talkId
        // With a cursor, this keeps cached messages whose update time lies in the inclusive range
        // from the last history message's update time to the cursor's. For example, 100..200 keeps
        // 100, 150 and 200. Without a cursor, it keeps those at or after the last message's time.
        // Both branches keep only messages sent by the current user.
        val errorMsgList = collect?.let { item ->
            val after = item.msgUpdateTime
            errorMsgManager.getMessages(talkId)?.filter { message ->
                val time = message.msgUpdateTime
                time in before..after && message.sendUserId == AppContextHolder.instance().getCurrentUser()?.id
            } ?: emptyList()
        } ?: errorMsgManager.getMessages(talkId)?.filter { message ->
            message.msgUpdateTime >= before && message.sendUserId == AppContextHolder.instance().getCurrentUser()?.id
        } ?: emptyList()

        // Reports how many cached messages are merged into the current history page.
        logDebug("getErrorMsg", "错误消息数量：${errorMsgList.size}", AppServices.cityNavigator, "IntlIM", null)
        return errorMsgList
    }

    suspend fun syncTalk(talkId:String){
        // Sending implicitly creates the channel on first use; if creation fails the call returns
        // with nothing sent and no error to the caller.
        if (!sessionCreated) {
            val result = createChannel()
            if (!result){
                return
            }
        }
        helper.sendTextMessage(talkId)
    }

    suspend fun sendMessage(
        talkId: String, messageId: Int,extraId:Int, callback: ((Long, Long) -> Unit)?
    ) {
        // Same lazy-creation rule as syncTalk, then the arguments are passed unchanged to
        // sendImageMessage.
        if (!sessionCreated) {
            val result = createChannel()
            if (!result){
                return
            }
        }
        helper.sendImageMessage(talkId, messageId, extraId,callback)
    }

    suspend fun loadMessages(
        talkId: String, messageId: Int,extraId:Int, callback: ((Long, Long) -> Unit)?
    ) {
        // Same lazy-creation rule, then the arguments are passed unchanged to sendVideoMessage.
        if (!sessionCreated) {
            val result = createChannel()
            if (!result){
                return
            }
        }
        helper.sendVideoMessage(talkId, messageId, extraId,callback)
    }

    /** A message the chat service delivered ([handleNewMessage]), under the name the event dispatch calls. */
    suspend fun onNewServerMessage(message: Message) = handleNewMessage(message)

    suspend fun handleNewMessage(message: Message) {
        // The current user's own messages are skipped, so only messages from other members reach
        // the view model.
        if (message.user.id== AppContextHolder.instance().getCurrentUser()?.id) {
            // 跳过我发出去的消息
            return
        }
        // Messages that cannot be converted are dropped without logging.
        val wbMessage = CommonHelpers.toWbMessage(message) ?: return
        viewModel?.onMessageAdded(wbMessage)

        if (markReadEnabled.not()){
            return
        }
        logDebug("MessageSessionConnect", "置为已读：${wbMessage.msgId}", AppServices.cityNavigator, "IntlIM", null)

        // A failure here is logged and swallowed, so the message already shown in the view model
        // stays.
        try {
            ChatUtils.deleteMessage(client, wbMessage.msgId)
        }
        catch (e: Throwable) {
            AppServices.cityNavigator.logError("IntlIM", "[Exception][handleNewMessage]置为已读失败", e)
        }
    }

    fun onMessageRead(userId:String?){
        // A read event from the current user is ignored; only another member's read moves the
        // marker.
        if (userId == AppContextHolder.instance().getCurrentUser()?.id) {
            return
        }
        val vm =viewModel ?:return
        Log.d("ChatMessageViewModel", "onMessageRead")
        val viewModel = (vm.value as app.chat.retry.ChatViewModel)
        // Picks the first pending card on the END side that is text, image or video and whose
        // loadState is a MessageLoadingState, then publishes its msgId as the last read one.
        viewModel.pendingMessages.value.firstOrNull {
            it.commonInfo.cardAlignment== CardAlignment.END && it.type in listOf(
                ChatMessageType.TEXT,ChatMessageType.IMAGE,ChatMessageType.VIDEO
            ) && it.loadState is MessageLoadingState
        }?.also {
            // tryEmit does not suspend; if the flow cannot take the value without suspending, it
            // returns false and that read update is lost.
            viewModel.lastReadMsgId.tryEmit(it.commonInfo.msgId)
        }
    }

}

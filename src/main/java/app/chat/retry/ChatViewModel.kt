package app.chat.retry

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.info.ChatInfoRepository
import com.dortefen.service.api.im.WBMessage
import com.dortefen.service.api.im.WBTalk
import app.connection.ImEvent
import message.MessageStatus
import message.MessageTypes as MessageType
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import imclient.ImClient
import app.connection.ConnectionSnapshot
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lazyscope.ViewModelLazy
import app.mapload.LoadMoreStateType
import app.AppServices
import app.chat4.ChatShowLog as OpenTalkTask
import im.chat.tip.ChatTipType
import com.ok.intl.feature.im.chat.ui.message.card.AbstractChatMessageItem

/**
 * 聊天页面 ViewModel。
 *
 * <p>状态管理：
 * <ul>
 *     <li>{@code _messages} — 消息列表（StateFlow）</li>
 *     <li>{@code _sendState} — 分页加载状态（Idle/Loading/NoMore/HasMore/Error）</li>
 * </ul>
 *
 * <p>加载流程：
 * <ol>
 *     <li>{@link #sendAllMessages()}：以 {@link #currentTalk} 为锚点加载一页消息，追加到消息列表</li>
 *     <li>加载完成后，如果成功消息数 < successThreshold，标记为 NoMore；否则 HasMore。</li>
 * </ol>
 */
class ChatViewModel(
    application: Application,
    val chatState: ChatInfoRepository
) : ViewModel() {

    /** 分页加载锚点：上一次加载结果中最后一条状态为成功的消息。 */
    var lastSuccessMessage: WBMessage? = null

    val scopeHolder = ViewModelLazy(viewModelScope, 26)

    val eventHolder = MutableSharedFlow<Any>()

    /** 消息列表（UI 观察此 StateFlow 渲染气泡列表）。 */
    val _messages = MutableStateFlow<List<WBMessage>>(emptyList())

    val _pendingMessages = MutableStateFlow<List<WBMessage>>(emptyList())

    /** 加载状态机：Idle → Loading → NoMore/HasMore/Error。 */
    val _sendState = MutableStateFlow<Any>(LoadMoreStateType.Idle)

    /** 每页消息数；加载结果中成功消息数 >= 此值视为还有更多，否则标记为 NoMore。 */
    val successThreshold: Int = 20

    /** The id of the last message the other party read (null: not known), highlighted on its card. */
    val currentTalk = MutableStateFlow<String?>(null)

    // The members under the names the first commit's chat flows use (app/chat/retry/*).
    val messages get() = _messages
    @Suppress("UNCHECKED_CAST")
    val loadMoreState get() = _sendState as MutableStateFlow<LoadMoreStateType>
    val sendState get() = loadMoreState
    val status get() = loadMoreState

    /** The talk's messages as chat cards, newest first (app/chat/retry/UpdateCityContinuation). */
    val messageList = MutableStateFlow<List<AbstractChatMessageItem>>(emptyList())
    val messageItems get() = messageList
    val pendingMessages get() = messageList

    val lastReadMsgId get() = currentTalk

    val tracker = ChatTracker(scopeHolder.scope)

    /** Loads the next page of the talk's messages (the name app/chat/retry/RefreshLambda calls). */
    suspend fun relist() = sendAllMessages()
    // The tracker and repository under the names the resend confirmation uses (SwitchLambda kind 12,
    // ActionDispatcher kind 10).
    val chatTracker get() = tracker
    val msgShowLog get() = tracker
    val resendReporter get() = tracker
    val chatInfoRepository get() = chatState

    companion object {
        /** Merges [message] into the page's list (the name app/runtime/TypedHolder kind 13 calls). */
        @JvmStatic
        fun addMessage(viewModel: ChatViewModel, message: WBMessage) = viewModel.ensureMessageQueued(message)
    }

    /** 连接状态变化监听；onCleared 时注销。 */
    val connectStateListener = handleConnectionChange(this)

    /** Tells the page's UI of chat events (UnblockedEvent). */
    val uiEvents = ChatUiEvents()

    // The chat page's collectors, as app/chat/CollectorStarter launches them.
    suspend fun observeChatFlows() = ObserveChatFlows(this).run()
    suspend fun collectStateFlow() = CollectStateFlow(this).run()
    suspend fun loadLastReadTalk() = LoadLastReadTalk(this).run()
    suspend fun connectionWatcher() = coroutineScope { ConnectionWatcherLambda(this@ChatViewModel)(this) }

    /** The IM connection's state as of its last change while the page lives (null before one). */
    val connectionState = MutableStateFlow<ConnectionSnapshot?>(null)
    val eventBus = ChatConnectionEvents()
    suspend fun collectConnectionState() = coroutineScope { runOnChannel(this@ChatViewModel) { connectionState.value = ImClient.instance.connectionState() }(this) }

    fun addTip(tipResId: Int?, tipType: ChatTipType) = addTipMessage(tipResId, tipType)

    /**
     * Called once the talk is loaded (LoadLastReadTalk calls [reportTalk] under this name): reports
     * the talk shown with its flags (chat_show). Marking it read is the page's lifecycle observer's
     * (LifecycleDispatcher kind 4, which LoadChatPage registers once the session is there).
     */
    suspend fun markRead(talk: WBTalk?) = reportTalk(talk)

    /**
     * 在消息列表首部插入一条提示消息。
     */
    fun addTipMessage(tipResId: Int?, tipType: ChatTipType) {
        // The tip has empty tempId and msgId, so ensureMessageQueued never matches or replaces it,
        // and repeated tips are never merged.
        _messages.update { list ->
            listOf(
                WBMessage(
                    msgId = "",
                    status = MessageStatus.SUCCESS,
                    tempId = "",
                    planText = "",
                    sendUserId = "",
                    sendUserImage = "",
                    type = MessageType.MSG_TIP,
                    msgUpdateTime = System.currentTimeMillis(),
                    isSentBySelf = false,
                    extraData = listOfNotNull(tipResId?.let { "chatTipResId" to it }, "chatTipType" to tipType.type).toMap()
                )
            ) + list
        }
    }

    /**
     * 以会话 ID、创建者 ID、另一方 ID 与帖子 ID 启动会话任务。
     */
    suspend fun reportTalk(talk: WBTalk?) {
        val info = AppServices.loginService.loadSession()
        var userId: String? = info?.userId
        val creatorId = talk?.createdBy?.userId
        // If the login user or the creator is missing, the other party becomes "". If the user is
        // the creator, it is the page's otherId. Otherwise it stays the current user, e.g. user B
        // viewing A's talk gives creator A, other B.
        if (userId != null && creatorId != null) {
            // 当前用户是创建者时，另一方取页面参数中的对方 ID
            if (creatorId == userId) {
                userId = chatState.loadingFlow.value?.otherId
            }
        } else {
            userId = ""
        }
        val talkId = chatState.loadingFlow.value?.talkId ?: ""
        val creator = creatorId ?: ""
        val other = userId ?: ""
        val postId = chatState.loadingFlow.value?.postId ?: ""
        val talkState = chatState.flagsState
        // reportTalk returns without waiting for the task; the flags are read here, at launch
        // time.
        scopeHolder.scope.launch(
            block = OpenTalkTask(
                talkId,
                creator,
                other,
                postId,
                talkState.value.tertiaryFlag,
                talkState.value.primaryFlag,
                talkState.value.secondaryFlag,
                null
            )
        )
    }

    /**
     * 将消息合并到消息列表（不重复）。
     *
     * <ul>
     *     <li>tempId 非空：tempId 已存在 → 替换，否则插到列表首部</li>
     *     <li>否则 msgId 非空：msgId 已存在 → 替换，否则插到列表首部</li>
     * </ul>
     */
    fun ensureMessageQueued(message: WBMessage) {
        // tempId takes priority over msgId; a message with both empty is dropped. Matches are
        // replaced in place, keeping their position, and new messages go to the head. The update
        // lambda may run more than once, so it has no side effects.
        if (message.tempId.length > 0) {
            _messages.update { list ->
                if (list.any { it.tempId == message.tempId }) {
                    list.map { item ->
                        if (item.tempId == message.tempId) message else item
                    }
                } else {
                    listOf(message) + list
                }
            }
        } else if (message.msgId.length > 0) {
            _messages.update { list ->
                if (list.any { it.msgId == message.msgId }) {
                    list.map { item ->
                        if (item.msgId == message.msgId) message else item
                    }
                } else {
                    listOf(message) + list
                }
            }
        }
    }

    /**
     * 加载下一页消息。
     *
     * <ol>
     *     <li>检查 sendState：已处于 Loading 或 NoMore 则跳过</li>
     *     <li>标记为 Loading，调用 sendMessages() 加载</li>
     *     <li>结果非空时，最后一条成功消息 → currentTalk，结果追加到消息列表</li>
     *     <li>成功数 < successThreshold → NoMore，否则 HasMore；失败 → Error</li>
     * </ol>
     */
    suspend fun sendAllMessages() {
        // Idle, HasMore and Error all let a load start, so a failed page can be retried.
        if (_sendState.value is LoadMoreStateType.Loading || _sendState.value is LoadMoreStateType.NoMore) {
            return
        }
        _sendState.value = LoadMoreStateType.Loading
        val result = sendMessages()
        result.onSuccess { list ->
            if (list.isNotEmpty()) {
                // Only SUCCESS messages can become the next anchor.
                lastSuccessMessage = list.lastOrNull { it.status == MessageStatus.SUCCESS }
                // A page is appended at the end, while single messages and tips go to the head. It
                // is not checked for duplicates.
                _messages.value = _messages.value + list
            }
            val successCount = list.count { it.status == MessageStatus.SUCCESS }
            // Only successes count, e.g. 20 returned with 2 failed gives 18 < 20, so NoMore. An
            // empty page gives 0, also NoMore.
            if (successCount < successThreshold) {
                _sendState.value = LoadMoreStateType.NoMore
            } else {
                _sendState.value = LoadMoreStateType.HasMore
            }
        }
        result.onFailure {
            // The list and currentTalk stay unchanged on failure.
            _sendState.value = LoadMoreStateType.Error
        }
    }

    /**
     * 以 currentTalk 为锚点请求 successThreshold 条消息；没有会话时返回失败结果。
     */
    suspend fun sendMessages(): Result<List<WBMessage>> {
        val session = chatState.getChatInfo()
        return if (session != null) {
            session.sendMessage(successThreshold, lastSuccessMessage)
        } else {
            // A missing session ends in Error, not NoMore, so loading can be tried again.
            Result.failure(RuntimeException("session is null"))
        }
    }

    override fun onCleared() {
        val session = chatState.getChatInfo()
        if (session != null) {
            // Cancels the session's scope so no callbacks reach this cleared ViewModel.
            session.manager.scope.cancel()
        }
        // Runs even without a session, because the listener is registered independently of it.
        AppServices.connection.unregister(ImEvent.ON_CONNECT_STATE_CHANGED, connectStateListener)
    }
}

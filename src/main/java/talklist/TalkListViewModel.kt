package talklist

import android.util.Log
import im.cache.ErrorMsgCacheManager
import com.dortefen.service.api.im.WBTalk
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.querysort.QuerySortByField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import session.AppContextHolder
import errorlog.logError
import imclient.banTalkMember
import imclient.deleteTalkChannel
import imclient.muteTalkChannel
import imclient.pinTalkChannel
import imclient.queryTalkChannel
import imclient.queryTalkChannels
import imclient.unbanTalkMember
import imclient.unmuteTalkChannel
import imclient.unpinTalkChannel
import logconfig.Loggers
import chat.query.QueryChannelRequest2
import chat.query.QueryChannelsRequest2
import talkutil.distinctTalks
import tracelog.logInfo
import ui.state.ErrorState
import ui.state.LoadedState
import ui.state.UiState
import app.chat.util2.CommonUtils
import viewmodel.IMTalkListViewModel
import viewmodel.TalkListListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class TalkListViewModel(
    private val unreadCountManager: UnreadCountTracker,
    private val errorMsgManager: ErrorMsgCacheManager,
) {

    companion object {
        private const val TAG = "IntlIM"
        private const val TAG_PIN = "IMTalkListViewModel"

        private const val METHOD_GET_TALKS = "getTalksByOffset"
        private const val METHOD_NEW_MSG = "handleNewMessage"
        private const val METHOD_READ = "handleReadUpdate"
        private const val METHOD_MUTE = "muteChannel"
        private const val METHOD_PIN = "pinChannel"
        private const val METHOD_BAN = "banUser"
    }

    val listeners = CopyOnWriteArrayList<TalkListListener>()

    val talkMap: ConcurrentHashMap<String, WBTalk> = ConcurrentHashMap()

    private val scope = CoroutineScope(Dispatchers.Main)
    private var loadJob: Deferred<Result<List<WBTalk>>>? = null

    private suspend fun getTalksByOffset(offset: Int): Result<List<WBTalk>> {
        val id = AppContextHolder.instance.user?.id
        // An empty id counts as missing, and no query is sent.
        if (id.isNullOrEmpty()) {
            logError(Loggers.im, TAG, "[Exception][$METHOD_GET_TALKS]当前用户id为空", null)
            return Result.failure(Exception("当前用户id为空"))
        }

        logInfo(METHOD_GET_TALKS, "开始分页获取会话列表offset: $offset", Loggers.im, TAG, null)
        val filter = Filters.and(
            Filters.eq("type", "messaging"),
            Filters.`in`("members", listOf(id)),
        )

        val request = QueryChannelsRequest2(
            filter = filter,
            offset = offset,
            querySort = QuerySortByField.descByName("lastMessageAt")
        )

        return runCatching {
            val channels = AppContextHolder.instance.queryTalkChannels(request)
            // Channels that cannot be converted are left out of the page.
            val wbTalks = channels.mapNotNull { channel ->
                CommonUtils.toWBTalk(channel)
            }
            wbTalks
        }.also { it ->
            if (it.isSuccess)
                logInfo(
                    METHOD_GET_TALKS,
                    "分页获取会话列表结果 offset:$offset, size:${it.getOrThrow().size}",
                    Loggers.im,
                    TAG,
                    null
                )
            val error = it.exceptionOrNull()
            if (error != null)
                logError(Loggers.im, TAG, "[Exception][$METHOD_GET_TALKS]获取会话列表异常", error)
        }
    }

    private fun updateUnreadCount(talks: Map<String, WBTalk>) =
        unreadCountManager.updateUnreadCount(talks)

    suspend fun loadTalks(): Result<List<WBTalk>> {
        // A load already running is shared: a second caller awaits the same Deferred instead of
        // starting another full paging pass.
        if (loadJob?.isActive == true)
            return loadJob!!.await()

        // 逐页拉取全部会话，直到返回空页
        val todo: suspend CoroutineScope.() -> Result<List<WBTalk>> = {
            runCatching {
                val allTalks = mutableListOf<WBTalk>()
                var offset = 0
                while (true) {
                    // Any failed page throws out of the loop, so talkMap and unread counts keep
                    // their previous contents instead of holding a partial list.
                    val talksPage = getTalksByOffset(offset).getOrThrow()
                    // Paging stops only on an empty page.
                    if (talksPage.isEmpty()) break
                    allTalks.addAll(talksPage)
                    offset += talksPage.size
                }
                // talkMap is replaced wholesale. If two talks share a talkId, the later one in
                // page order wins.
                talkMap.clear()
                talkMap.putAll(allTalks.associateBy { it.talkId })
                updateUnreadCount(talkMap)
                allTalks
            }
        }
        // The load runs in this class's own Main scope, so cancelling one awaiting caller does not
        // cancel the load for the others.
        val deferred = scope.async(block = todo)
        loadJob = deferred
        return deferred.await()
    }

    private fun onTalkAdded(talk: WBTalk) {
        listeners.forEach {
            val viewModel = it.addViewModel
            Log.d(TAG_PIN, "onTalkAdded->talkId=${talk.talkId}")
            // The new talk goes in front, and distinctTalks removes any duplicate already in the
            // list.
            viewModel._pinnedTalks.update { list ->
                distinctTalks(listOf(talk) + list)
            }
            // 重新分类，保证 UI 正确显示
            val state: UiState = if (viewModel._pinnedTalks.value.isEmpty()) {
                ErrorState(IMTalkListViewModel.createDialogConfig())
            } else {
                LoadedState
            }
            viewModel._state.value = state
        }
    }

    private fun onTalkUpdated(talk: WBTalk) {
        listeners.forEach {
            val viewModel = it.updateViewModel
            Log.d(TAG_PIN, "onTalkUpdated->talkId=${talk.talkId}")
            // Only a talk already in the pinned list is replaced. An unknown talk is not added,
            // though the list is still passed through distinctTalks.
            viewModel._pinnedTalks.update { list ->
                if (list.any { pinned -> pinned.talkId == talk.talkId }) {
                    distinctTalks(list.map { pinned ->
                        if (pinned.talkId == talk.talkId) talk else pinned
                    })
                } else
                    distinctTalks(list)
            }
            val state: UiState = if (viewModel._pinnedTalks.value.isEmpty()) {
                ErrorState(IMTalkListViewModel.createDialogConfig())
            } else {
                LoadedState
            }
            viewModel._state.value = state
        }
    }

    suspend fun onNewMessageHandle(talkId: String) {
        val req = QueryChannelRequest2().apply {
            state = true; watch = true // 设置 state watch请求channel
        }
        val result = runCatching { AppContextHolder.instance.queryTalkChannel(talkId, req) }
        // A failed channel query is dropped without logging or retry.
        if (result.isSuccess) {
            val channel = result.getOrThrow()
            val existTalk = talkMap[talkId]

            var talk = CommonUtils.toWBTalk(channel)
            // If the talk is cached but conversion returns null, addTalk converts the same channel
            // again and also gets null, so nothing changes.
            if (existTalk != null && talk != null) {
                // For muted talks the server unread count does not move, so it is bumped from the
                // cached count. Example: cached 3 becomes 4. A null lastMessage counts as not sent
                // by self.
                if (talk.lastMessage?.isSentBySelf != true && talk.isMute) {
                    logInfo(METHOD_NEW_MSG, "免打扰后，sdk的未读数不变，手动+1", Loggers.im, TAG, null)
                    talk = talk.copy(unreadMsgCount = existTalk.unreadMsgCount + 1)
                }
                updateTalk(talk)
            } else {
                logInfo(METHOD_NEW_MSG, "会话不存在，添加新会话", Loggers.im, TAG, null)
                addTalk(channel)
            }
        }
    }

    fun onTalkReadUpdate(userId: String, talkId: String) {
        val currentUserId = AppContextHolder.instance.user?.id
        // Only the current user's read events clear the count. A null current user id never
        // matches, so nothing is cleared.
        if (userId != currentUserId) {
            logInfo(METHOD_READ, "会话列表不处理对方的已读事件", Loggers.im, TAG, null)
            return
        }
        val existTalk = talkMap[talkId] ?: return

        // Reading a talk zeroes its whole unread count, not just one message.
        val updatedTalk = existTalk.copy(unreadMsgCount = 0)
        updateTalk(updatedTalk)
    }

    fun updateTalk(talk: WBTalk) {
        // Listeners run before the map write, so during the callback talkMap still holds the
        // previous talk for this id.
        onTalkUpdated(talk)
        talkMap[talk.talkId] = talk
        updateUnreadCount(talkMap)
    }

    fun addTalk(channel: Channel) {
        val wbTalk = CommonUtils.toWBTalk(channel) ?: return
        onTalkAdded(wbTalk)
        talkMap[wbTalk.talkId] = wbTalk
        updateUnreadCount(talkMap)
    }

    suspend fun deleteTalk(talkId: String) {
        // Failures are only logged. This method never removes the talk from talkMap.
        val result = runCatching { AppContextHolder.instance.deleteTalkChannel(talkId) }
        val error = result.exceptionOrNull()
        if (error != null)
            logError(Loggers.im, TAG, "[Exception][deleteTalk]删除会话失败", error)
    }


    suspend fun muteTalk(talkId: String, mute: Boolean): Result<Boolean> {
        logInfo(METHOD_MUTE, "免打扰会话: $talkId-- $mute", Loggers.im, TAG, null)
        // Talks missing from talkMap are rejected before any server call. The cached mute flag
        // changes only after the server call succeeds.
        if (!talkMap.containsKey(talkId)) {
            logInfo(METHOD_MUTE, "会话未创建", Loggers.im, TAG, null)
            return Result.failure(NoSuchElementException("会话未创建"))
        }

        val result = runCatching {
            if (mute) AppContextHolder.instance.muteTalkChannel(talkId)
            else AppContextHolder.instance.unmuteTalkChannel(talkId)
        }

        if (result.isSuccess) {
            val existTalk = talkMap[talkId]
            val updatedTalk = existTalk?.copy(isMute = mute)
            if (updatedTalk != null) updateTalk(updatedTalk)
        }

        val error = result.exceptionOrNull()
        if (error != null) {
            logError(Loggers.im, TAG, "[Exception][muteChannel]打扰异常", error)
        }
        return result
    }

    suspend fun pinTalk(talkId: String, pin: Boolean): Result<Boolean> {
        logInfo(METHOD_PIN, "置顶会话: $talkId-- $pin", Loggers.im, TAG, null)
        if (!talkMap.containsKey(talkId)) {
            logInfo(METHOD_PIN, "会话未创建", Loggers.im, TAG, null)
            return Result.failure(NoSuchElementException("会话未创建"))
        }

        // Only the server call happens here. talkMap and the pinned lists are not touched. Success
        // yields true.
        val result = kotlin.runCatching {
            if (pin)
                AppContextHolder.instance.pinTalkChannel(talkId)
            else AppContextHolder.instance.unpinTalkChannel(talkId)
            true
        }

        val error = result.exceptionOrNull()
        if (error != null) {
            val msg = "置顶会话: $talkId-- ${if (pin) "失败" else "失败"}"
            logError(Loggers.im, TAG, "[Exception][pinChannel or unpinChannel]${msg}", error)
        }

        return result
    }


    // 群内禁言
    suspend fun banUser(userId: String, cid: String, isBan: Boolean): Result<Boolean> {
        // cid is looked up in talkMap, so it must be in the same form as talkId.
        if (!talkMap.containsKey(cid)) {
            logInfo(METHOD_BAN, "会话未创建", Loggers.im, TAG, null)
            return Result.failure(NoSuchElementException("会话未创建"))
        }

        val result = kotlin.runCatching {
            if (isBan)
                AppContextHolder.instance.banTalkMember(userId, cid)
            else AppContextHolder.instance.unbanTalkMember(userId, cid)

        }
        val error = result.exceptionOrNull()
        if (error != null) {
            val method = if (!isBan) "unbanUser" else METHOD_BAN
            logError(
                Loggers.im,
                TAG,
                "[Exception][$method]${if (isBan) "禁言失败" else "解除禁言失败"}",
                error
            )
        }
        return result
    }
}

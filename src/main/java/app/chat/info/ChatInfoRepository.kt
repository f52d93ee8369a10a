package app.chat.info

import app.chat.im.ChatChannel
import app.chat.session.ChatParams
import app.dialog3.DialogState
import com.ok.intl.feature.im.chat.ChatPageParams
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.chat.ChatState

/**
 * Holds chat state in StateFlows; the public flows are the mutable instances themselves, so
 * collectors can also write them.
 */
class ChatInfoRepository {

    private val _loadingState = MutableStateFlow<ChatPageParams?>(null)
    val loadingFlow = _loadingState

    private val _userInfoState =
        MutableStateFlow(UserInfoForOther(""))
    val userInfoState = _userInfoState

    private val _flagsState =
        MutableStateFlow(TalkState(false, false, false))
    val flagsState = _flagsState

    private val _chatInfoState =
        MutableStateFlow<ChatChannel?>(null)
    val chatInfoFlow = _chatInfoState

    private val _eventState =
        MutableStateFlow<DialogState?>(null)
    val eventFlow = _eventState

    // The page params and talk flags under the names the resend confirmation reads them (SwitchLambda
    // kind 12, ActionDispatcher kind 10).
    val pageParams get() = loadingFlow
    val talkState get() = flagsState

    // Under the names the chat page's collectors read them (app/chat/retry/*).
    val chatInfoRepository get() = this
    val updates get() = chatInfoFlow
    fun currentChannel() = getChatInfo()
    fun currentSession() = getChatInfo()

    /** Changes of the talk's state (an unblock), for the chat page. */
    val eventState = MutableSharedFlow<ChatState>()

    private val requestLock = { }
    private val cacheLock = { }

    suspend fun fetchChatInfo(
        talkId: String,
        otherId: String,
        otherName: String,
        otherAvatar: String,
        postId: String,
        postName: String
    ): ChatChannel {
        // The opened session becomes the current chat info before returning, so getChatInfo sees
        // it afterwards.
        val info = ChatChannel.open(ChatParams(talkId, otherId, otherName, otherAvatar, postId, postName))
        _chatInfoState.value = info
        return info
    }

    fun getChatInfo(): ChatChannel? = _chatInfoState.value

    /**
     * Setting an event equal to the current one does not notify collectors again.
     */
    fun emitEvent(event: DialogState?) {
        _eventState.value = event
    }
}

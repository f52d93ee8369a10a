package app.chat.info

import app.AppServices
import app.chat.im.ChatChannel
import app.dialog3.DialogState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds chat state in StateFlows; the public flows are the mutable instances themselves, so
 * collectors can also write them.
 */
class ChatInfoRepository {

    private val _loadingState = MutableStateFlow<Boolean?>(null)
    val loadingFlow = _loadingState

    private val _userInfoState =
        MutableStateFlow(UserInfoForOther(""))

    private val _flagsState =
        MutableStateFlow(TalkState(false, false, false))

    private val _chatInfoState =
        MutableStateFlow<ChatChannel?>(null)
    val chatInfoFlow = _chatInfoState

    private val _eventState =
        MutableStateFlow<DialogState?>(null)
    val eventFlow = _eventState

    private val requestLock = { }
    private val cacheLock = { }

    suspend fun fetchChatInfo(
        avatar: String,
        sid: String,
        infoId: String,
        infoName: String,
        infoImage: String,
        infoTitle: String
    ): ChatChannel {
        // The updated profile becomes the current chat info before returning, so getChatInfo sees
        // it afterwards.
        val info = AppServices.resolveUser().updateProfile(avatar,sid,infoId,infoName,infoImage,infoTitle)
        _chatInfoState.value = info
        return info
    }

    fun getChatInfo(): ChatChannel? = _chatInfoState.value

    /**
     * Setting an event equal to the current one does not notify collectors again.
     */
    fun emitEvent(event: DialogState) {
        _eventState.value = event
    }
}

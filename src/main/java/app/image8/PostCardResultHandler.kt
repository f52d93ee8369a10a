/*
 * Serves as the emit target for two uses. With op 0 it writes the card info's phone into the user
 * info state. With any other op it takes a Result holding the card info, moves the UI to the
 * loaded state, and sends a post-show log. It then sends a phone-show log, depending on n_2.E0 of
 * the phone.
 */
package app.image8

import Dk.n_2
import Mk.K_2
import Pk.j
import V2.a_2
import app.chat.info.UserInfoForOther
import app.chat4.ChatPhoneShowLog
import app.chat4.ChatPostShowLog
import com.ok.intl.feature.im.chat.ui.postcard.bean.ChatPostCardInfo
import ui.state.LoadedState

class PostCardResultHandler(
    private val item: ImageItem,
    private val op: Int,
) : j<Any?> {
    // op 0 copies the card's phone into the user info state; any other op handles a fetched card result.
    override suspend fun emit(value: Any?) {
        if (op == 0) {
            val state = item.chatInfoRepository.userInfoState
            // Rereads the state and rebuilds UserInfoForOther on each pass, and loops until k
            // accepts the swap from the value just read.
            while (true) {
                val cur = state.value as UserInfoForOther
                val phone = item.cardInfo.value.getPhone()
                if (state.k(cur, UserInfoForOther(phone))) break
            }
            return
        }
        val result = value as Result<*>
        // Success and failure both end in LoadedState, but only success replaces cardInfo.
        if (result.isSuccess) {
            item.cardInfo.value = result.getOrNull() as ChatPostCardInfo
            item.uiState.value = LoadedState
        }
        if (result.isFailure) {
            item.uiState.value = LoadedState
        }
        val chatParams = item.chatInfoRepository.loadingFlow.value
        val talkId = chatParams?.getTalkId() ?: ""
        val postCard = item.postCard.value
        // Category, source and status become an empty string unless positive: for example, a
        // cateId of 0 gives "" and 12 gives "12".
        val cateIdNum = postCard.getCateId().toLong()
        val cateId = if (cateIdNum > 0) cateIdNum.toString() else ""
        val postId = chatParams?.getPostId() ?: ""
        val sourceNum = postCard.getSource().toLong()
        val source = if (sourceNum > 0) sourceNum.toString() else ""
        val address = postCard.getAddress()
        val info = item.cardInfo.value
        val postDate = info.getPostDate().toString()
        val pictureUrl = info.getPictureUrl()
        val hasPicture = if (pictureUrl.isEmpty()) "0" else "1"
        val statusNum = postCard.getStatus().toLong()
        val postStatus = if (statusNum > 0) statusNum.toString() else ""
        K_2.p(item.viewModelLazy.scope as a_2, null, null, ChatPostShowLog(source, talkId, cateId, postId, address, postDate, hasPicture, postStatus, null), 3)
        val phone = info.getPhone()
        if (!n_2.E0(phone)) {
            K_2.p(item.viewModelLazy.scope as a_2, null, null, ChatPhoneShowLog(talkId, postId, null), 3)
        }
    }
}

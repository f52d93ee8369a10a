package ok.feature.lambda

import app.AppServices
import com.dortefen.service.api.im.WBTalk
import navigation.openRoute

/**
 * The shop fields are taken from the other participant's user info.
 */
suspend fun openTalkDetailAction(talk: WBTalk) {
    val params = hashMapOf(
        "postId" to talk.getPostId(),
        "talkId" to talk.getTalkId(),
        "shopId" to talk.getOtherUserInfo().getUserId(),
        "shopName" to talk.getOtherUserInfo().getName(),
        "postName" to talk.getPostName(),
        "shopAvatar" to talk.getOtherUserInfo().getAvatar()
    )
    AppServices.router.openRoute("im/detail", params)
}

/*
 * Opens the chat detail route with the talk's post and talk ids and the other participant's id,
 * name and avatar under shop-prefixed keys.
 */
package ok.feature.lambda

import app.AppServices
import com.dortefen.service.api.im.WBTalk

suspend fun openTalkDetailAction(talk: WBTalk) {
    val params = hashMapOf(
        "postId" to talk.postId,
        "talkId" to talk.talkId,
        "shopId" to talk.otherUserInfo.userId,
        "shopName" to talk.otherUserInfo.name,
        "postName" to talk.postName,
        "shopAvatar" to talk.otherUserInfo.avatar
    )
    AppServices.router.openWithParams("im/detail", params)
}

/*
 * Passes the talk's id to the shared network client's sendMessage.
 */
package ok.feature.lambda

import app.AppServices
import com.dortefen.service.api.im.WBTalk

suspend fun deleteTalkAction(talk: WBTalk) {
    AppServices.networkClient.sendMessage(talk.getTalkId())
}

/*
 * Sends the post card's action to ReactUtils.dispatchAction with the app resource provider, but
 * only if the card info has a non-empty action.
 */
package app.image8

import Mk.G_2
import app.AppServices
import app.util5.ReactUtils

class ActionJumpLambda(private val item: ImageItem) : suspend (G_2) -> Unit {
    override suspend fun invoke(scope: G_2) {
        val cardInfo = item.cardInfo.value
        // The status must also be exactly 10, or nothing is sent.
        if (cardInfo.getAction().length <= 0 || cardInfo.getStatus() != 10) return
        val routePath = AppServices.resourceProvider
        val actionJson = item.postCard.value.getAction()
        ReactUtils.dispatchAction(routePath, actionJson)
    }
}

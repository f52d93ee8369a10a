/*
 * Hands cardInfo's b a PostCardResultHandler with op 0, the branch that copies the phone.
 */
package app.image8

import Mk.G_2

class PostCardCollectLambda(private val item: ImageItem) : suspend (G_2) -> Unit {
    override suspend fun invoke(scope: G_2) {
        item.cardInfo.b(PostCardResultHandler(item, 0))
    }
}

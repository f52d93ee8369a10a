/*
 * Suspend function object that ignores its scope and calls HomeFavouriteRepository.openSearchPage
 * when invoked.
 */
package app.more.category

import app.im.unread.HomeFavouriteRepository
import kotlinx.coroutines.CoroutineScope

internal class StartupSyncLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        HomeFavouriteRepository.openSearchPage()
    }
}

package app.auth.flow

import app.AppServices
import kotlinx.coroutines.CoroutineScope
import permission.PermissionResult

/**
 * A permission request's answer as app/dispatch5/LambdaDispatcher kind 26 hands it on, in [scope],
 * for the page named [page]. Written from that call alone (no caller in the tree shows more): the
 * answer is logged under the page's name.
 */
class AuthResultHandler(val result: PermissionResult, val scope: CoroutineScope, val page: String, val completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        AppServices.logger.debug(page, null) { "permission answer: granted=${result.allGranted}, denied=${result.denied}" }
    }
}

/*
 * Calls setLoggedIn(true) on the REST client for a user who is not logged in, and otherwise opens
 * the profile editor seeded with the current header info.
 */
package app.mine.net

import app.AppServices
import app.util5.ReactUtils
import kotlinx.coroutines.CoroutineScope

internal class EditProfileLambda(
    private val viewModel: MineViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null isLogin counts as not logged in, the same as false.
        if (viewModel.bodyState.value.isLogin != true) {
            AppServices.restClient.setLoggedIn(true)
        } else {
            //编辑资料
            val headerInfo = viewModel.bodyState.value.headerInfo
            ReactUtils.openRoute(AppServices.resourceProvider, "core/editProfile",
                hashMapOf<String, String>().apply {
                    put("avatar", headerInfo?.avatar ?: "")
                    put("userName", headerInfo?.username ?: "")
                    put("areaCode", headerInfo?.areaCode ?: "")
                    put("phoneNumber", headerInfo?.phoneNumber ?: "")
                })
        }
    }
}

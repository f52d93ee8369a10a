/*
 * Rebuilds the mine screen's login and header state from a response. On SUCCESS it takes the
 * header, banner and settings from the payload. Otherwise it falls back to the view model's
 * fetchHeaderInfo and shows a network message. In both cases it then calls logout on the REST
 * client. It requests the login state only when logout returns true and the user is not logged in,
 * and it finally reports banner exposure with the computed login flag.
 */
package app.mine.net

import app.AppServices
import app.main.model.ResponseFlag
import android.net.ConnectivityManager
import com.ok.intl.R
import com.ok.intl.feature.main.data.ResponseCombination
import com.ok.intl.feature.main.screen.mine.model.MineModel.MineBodyModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class RefreshLoginStateLambda(
    private val combination: ResponseCombination<*>,
    private val viewModel: MineViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val locale = AppServices.featureToggles.loadLocale()
        val language = locale.language

        val loggedIn: Boolean
        if (combination.flag == ResponseFlag.SUCCESS) {
            // A null payload leaves headerInfo null, so loggedIn is false, and a blank userId such
            // as "  " also counts as not logged in; a non-null payload of another type throws
            // ClassCastException.
            val profileData = combination.data as MineBodyModel?
            loggedIn = !profileData?.headerInfo?.userId.isNullOrBlank()
            // The banner background follows the saved locale: language "ar" picks the ar image,
            // and any other language, for example "en" or "fr", picks the en image.
            viewModel.bodyState.update {
                it.copy(isLogin = loggedIn,
                    headerInfo = (combination.data as MineBodyModel?)?.headerInfo,
                    banner = (combination.data as MineBodyModel?)?.banner?.copy(
                        bgImageRes = if (language == "ar") R.drawable.icon_my_banner_small_ar
                        else R.drawable.icon_my_banner_small_en
                    ),
                    settings = (combination.data as MineBodyModel?)?.settings,
                    defaultBannerRes = R.drawable.icon_msg
                )
            }
        } else {
            val profileModel = viewModel.fetchHeaderInfo()
            loggedIn = !profileModel?.userId.isNullOrBlank()
            viewModel.bodyState.update {
                it.copy(isLogin = loggedIn,
                    headerInfo = profileModel,
                    banner = it.banner,
                    defaultBannerRes = R.drawable.icon_msg)
            }
            // Connectivity is checked first, so a 401 while offline still shows the no-network
            // message; only a 401 while online stays silent.
            if (viewModel.application.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected != true) {
                AppServices.deepLinkRouter.showResource(R.string.no_network_connection_check_your_connection_and_try_again)
            } else if (combination.message == "401") {
                // no message for an unauthorized response
            } else {
                AppServices.deepLinkRouter.showResource(R.string.core_network_error)
            }
        }
        val loginStatePassport = AppServices.restClient
        val exitSuccess = loginStatePassport.logout()
        if (exitSuccess && !loggedIn) {
            loginStatePassport.getLoginState()
        }
        viewModel.trackBannerExposure(loggedIn)
    }
}

package app.im.unread

import app.AppServices
import app.home.repository.HomeRepository
import app.login.WBLoginManager
import app.login.bridge.LoginType
import app.main.model.ResponseFlag
import com.dortefen.service.api.login.LoginInfo
import com.ok.intl.feature.main.screen.home.ui.HomeDynamicContentItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import androidx.activity.ComponentActivity
import testing.LocalBackendRule
import testing.appliableLocales
import testing.idleTurn
import testing.offerLocales

/**
 * Favouriting from a card: with a signed-in user the repository's PUT and DELETE reach
 * the local backend, whose feed then marks the item; an unknown item comes back as an error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.im.unread"])
class HomeFavouriteRepositoryTest {
    @get:Rule
    val backend = LocalBackendRule()

    private val activity by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }

    /**
     * Runs [block] on the main dispatcher, turning the main looper until it ends; the app locale
     * the city lookup waits for is delivered to the locale hook as WubaMainActivity does.
     */
    private fun <T> onMain(block: suspend () -> T): T =
        testing.onMain(turn = { idleTurn { offerLocales(activity, appliableLocales) } }, block = block)

    private fun favouriteFlags(): Map<String, Boolean> {
        val page = onMain { HomeRepository().loadFeed(1, 1) }
        assertEquals(ResponseFlag.SUCCESS, page.flag)
        return page.data!!.list.filterIsInstance<HomeDynamicContentItem.WaterFallFeed>()
            .associate { it.feedItem.itemId to it.feedItem.isFavorite }
    }

    @Test
    fun signedInUserFavouritesAndUnfavouritesAnItemTheFeedFollows() {
        // A stored session, so the favourite calls pass the login check.
        val manager = AppServices.restClient.holder.value as WBLoginManager
        onMain { manager.authService.saveLoginInfo(LoginInfo("u7", "tk-7", 1700000000000L, LoginType.EMAIL)) }
        assertEquals(false, favouriteFlags()["1003"])

        val outcomes = mutableListOf<String>()
        onMain { HomeFavouriteRepository.addFavourite("1003", { outcomes += "added $it" }, { code, _ -> outcomes += "error $code" }) }
        assertEquals(listOf("added success"), outcomes)
        assertEquals(mapOf("1001" to false, "1002" to false, "1003" to true, "1004" to false), favouriteFlags())

        onMain { HomeFavouriteRepository.deleteFavourite("1003", { outcomes += "removed $it" }, { code, _ -> outcomes += "error $code" }) }
        assertEquals("removed success", outcomes.last())
        assertEquals(false, favouriteFlags()["1003"])

        // An item the backend does not have comes back to the error callback with its code.
        onMain { HomeFavouriteRepository.addFavourite("9999", { outcomes += "added $it" }, { code, _ -> outcomes += "error $code" }) }
        assertEquals("error 404", outcomes.last())
    }
}

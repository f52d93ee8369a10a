/*
 * Renders one of 30 composables chosen by a stored integer, from a single function object of type
 * (Composer, Int) -> Unit that holds two untyped arguments and a changed value. In invoke, pid
 * picks the branch, which casts p0 and p1 to the types that branch expects and passes them on with
 * the composer and the adjusted flags. A pid outside 0 to 28 falls through to TalkEmptyView. If
 * the arguments have the wrong types for the pid, the cast throws ClassCastException before any
 * composable runs.
 */
package ok.feature.lambda

import account.AccountViewModel
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import banners.BannerList
import cities.CityOption
import cityui.CityRow
import com.ok.intl.feature.im.talk.ui.TalkListItem
import com.ok.intl.feature.main.screen.home.ui.HomeDynamicContentItem
import com.ok.intl.feature.main.screen.mine.country.ConfirmDialogParams
import com.ok.intl.login.StageParams
import app.chat3.ChatViewModel
import app.chat.dialog.CountryViewModel
import detailui.PostDetailSection
import dialogs.ImageViewer
import dialogs.ReportDialog
import feed.FeedList
import feeddata.FeedViewModel
import filterdata.FilterItem
import filters.FilterOption
import gallery.GalleryItem
import homefeed.FeedActions
import homefeed.WaterFallFeedSection
import injection.ProvideKoin
import items.PostCard
import kotlin.reflect.KMutableProperty0
import labels.ProfileSummary
import labels.TitledText
import listing.ListingViewModel
import logindata.LoginMethod
import loginflow.LoginNavigator
import loginui.LoginOption
import machine.MachineStatus
import media.MediaPagerState
import mine.MineScreen
import nav.Navigator
import onboarding.OnboardingViewModel
import onboardingui.OnboardingPage
import org.koin.core.Koin
import postdetail.PostDetailState
import posts.PostItem
import preferences.PreferenceItem
import profile.ProfileInfo
import promotions.Promotion
import reportdata.ReportViewModel
import screens.ListingGrid
import screens.ListingScreen
import screens.TalkEmptyView
import screens.TalkListContent
import scrolling.ListingScrollState
import search.SearchSuggestion
import search.SearchViewModel
import searchui.SearchBar
import searchui.SuggestionRow
import settings.SettingEntry
import settingsui.SettingItem
import shared.ChatScreen
import statusui.StatusCard
import switches.PreferenceSwitch
import talkitems.TalkStandardItem
import webui.WebPage
import widgets.CountryConfirmDialog
import widgets.LoginStage
import widgets.OnboardingContent
import widgets.PromotionCard

/**
 * All four values are fixed at construction, so every invoke renders the same composable with the
 * same arguments. The caller must choose a pid that matches the types of p0 and p1.
 */
class ComposableSwitchAction(
    val p0: Any?,
    val p1: Any?,
    val changed: Int,
    val pid: Int,
) : (Composer, Int) -> Unit {

    /**
     * Takes the Modifier second and stores it as p0. For a call such as (viewModel, modifier, 0,
     * 15), p0 is the modifier and p1 the view model, which is the order branches 15, 16, 18 and 28
     * read back.
     */
    constructor(p1: Any?, p0: Modifier, changed: Int, pid: Int) : this(p0, p1, changed, pid)

    /**
     * Uses the composer passed in, but builds the flags from the stored changed value rather than
     * from flags.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Sets the lowest bit of changed before handing it to the Compose runtime's
        // updateChangedFlags. With changed 6 the input becomes 7, and with changed 7 it stays 7.
        // Whichever branch runs receives this one result.
        val realChanged = updateChangedFlags(changed or 1)
        when (pid) {
            0 -> {
                TalkListContent(p0 as Modifier, p1 as TalkListViewModel, composer, realChanged)
            }

            1 -> {
                PostCard(p0 as PostItem, p1 as () -> Unit, composer, realChanged)
            }

            2 -> {
                PromotionCard(p0 as Promotion, p1 as () -> Unit, composer, realChanged)
            }

            3 -> {
                PostDetailSection(p0 as PostDetailState, p1 as Navigator, composer, realChanged)
            }

            4 -> {
                BannerList(p0 as List<*>, p1 as Lifecycle, composer, realChanged)
            }

            5 -> {
                // The cast checks for the ComposableLambda class itself, so a plain function value
                // in p1 fails here.
                ProvideKoin(p0 as Koin, p1 as ComposableLambda, composer, realChanged)
            }

            6 -> {
                TalkStandardItem(p0 as TalkListItem.TalkListStandardItem, p1 as () -> Unit, composer, realChanged)
            }

            7 -> {
                SuggestionRow(p0 as SearchSuggestion, p1 as () -> Unit, composer, realChanged)
            }

            8 -> {
                SearchBar(p0 as String, p1 as SearchViewModel, composer, realChanged)
            }

            9 -> {
                TitledText(p0 as String, p1 as String, composer, realChanged)
            }

            10 -> {
                WebPage(p0 as Context, p1 as String, composer, realChanged)
            }

            11 -> {
                SettingItem(p0 as SettingEntry, p1 as () -> Unit, composer, realChanged)
            }

            12 -> {
                ProfileSummary(p0 as Modifier, p1 as ProfileInfo, composer, realChanged)
            }

            13 -> {
                // This cast and the MutableState cast in branch 20 check only the outer type;
                // because of the star projection, the value held inside is not checked at this
                // point.
                PreferenceSwitch(p0 as KMutableProperty0<*>, p1 as PreferenceItem, composer, realChanged)
            }

            14 -> {
                OnboardingContent(p0 as OnboardingPage, p1 as OnboardingViewModel, composer, realChanged)
            }

            15 -> {
                FeedList(p1 as FeedViewModel, p0 as Modifier, composer, realChanged)
            }

            16 -> {
                MineScreen(p1 as AccountViewModel, p0 as Modifier, composer, realChanged)
            }

            17 -> {
                ListingGrid(p0 as ListingScrollState, p1 as ListingViewModel, composer, realChanged)
            }

            18 -> {
                ListingScreen(p1 as ListingViewModel, p0 as Modifier, composer, realChanged)
            }

            19 -> {
                FilterOption(p0 as FilterItem, p1 as (Any?) -> Unit, composer, realChanged)
            }

            20 -> {
                ReportDialog(p0 as MutableState<*>, p1 as ReportViewModel, composer, realChanged)
            }

            21 -> {
                StatusCard(p0 as MachineStatus, p1 as () -> Unit, composer, realChanged)
            }

            22 -> {
                ImageViewer(p0 as MediaPagerState, p1 as GalleryItem, composer, realChanged)
            }

            23 -> {
                WaterFallFeedSection(p0 as HomeDynamicContentItem.WaterFallFeed, p1 as FeedActions, composer, realChanged)
            }

            24 -> {
                CityRow(p0 as CityOption, p1 as () -> Unit, composer, realChanged)
            }

            25 -> {
                CountryConfirmDialog(p0 as ConfirmDialogParams, p1 as CountryViewModel, composer, realChanged)
            }

            26 -> {
                LoginStage(p0 as StageParams, p1 as LoginNavigator, composer, realChanged)
            }

            27 -> {
                LoginOption(p0 as LoginMethod, p1 as () -> Unit, composer, realChanged)
            }

            28 -> {
                ChatScreen(p1 as ChatViewModel, p0 as Modifier, composer, realChanged)
            }

            else -> {
                // Also reached for a negative pid or any pid above 28, so an unknown pid still
                // renders this view as long as p0 is a Modifier and p1 a function with no
                // parameters.
                TalkEmptyView(p0 as Modifier, p1 as () -> Unit, composer, realChanged)
            }
        }
    }
}

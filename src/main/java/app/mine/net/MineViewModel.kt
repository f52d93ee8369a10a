package app.mine.net

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppServices
import app.analytics3.BannerShowTracker
import app.analytics3.CountryRegionShowTracker
import app.analytics3.LanguageShowTracker
import app.analytics3.PostShowTracker
import app.analytics3.ShowTracker
import app.connect.EventEmitterViewModel
import app.util5.ReactUtils
import com.ok.intl.feature.main.screen.mine.model.MineModel.MineBodyModel
import com.ok.intl.feature.main.screen.mine.model.MineProfileModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import ok.feature.lambda.TalkFunctionRef

class MineViewModel(
    emitter: EventEmitterViewModel,
    val application: Application,
    mineEntranceBuilder: MineEntranceBuilder
) : ViewModel() {
    val navigator = emitter
    val actions = mineEntranceBuilder

    val bodyState = MutableStateFlow(MineBodyModel())

    /** Where the Mine clicks' reports run (ActionDispatcher kind 1). */
    val tracker = minescreen.MineClickTracker

    suspend fun fetchHeaderInfo(): MineProfileModel? {
        // Null when nothing is cached or the cache belonged to a different user.
        val cached = MineBodyCache.getCachedBody()
        return cached?.headerInfo
    }

    fun trackBannerExposure(isPostCount: Boolean) {
        if (isPostCount) {
            // A missing post count is reported as "0".
            val count = bodyState.value.postCount ?: "0"
            viewModelScope.launch(block = PostShowTracker(count))
        } else {
            // With no banners the exposure is reported with bannerId "0".
            val bannerId = bodyState.value.banner?.list?.firstOrNull()?.bannerId ?: "0"
            viewModelScope.launch(block = BannerShowTracker(bannerId))
        }
    }

    /** The Mine header's reports (TalkFunctionRef kinds 12 and 14), run where the Mine clicks' reports run. */
    val analytics = app.chat.analytics.ChatListReporter(tracker.scope)

    /**
     * The Mine header's tap (MineHeaderItem's user row): TalkFunctionRef kind 12 opens the profile
     * editor (signed out, the login page) and reports acc_prof_edit_click.
     */
    fun onClickEditUser() {
        TalkFunctionRef(0, this, MineViewModel::class.java, "onClickEditUser", "onClickEditUser()V", 0, 12).invoke()
    }

    fun openEditProfile() {
        viewModelScope.launch(block = EditProfileLambda(this))
    }

    /** The header's post count: TalkFunctionRef kind 13 opens the user's posts (RN MyPost). */
    fun onClickPost() {
        TalkFunctionRef(0, this, MineViewModel::class.java, "onClickPost", "onClickPost()V", 0, 13).invoke()
    }

    fun openMyPosts() {
        viewModelScope.launch { openMyPostRouteCoroutine() }
    }

    /** The header's create-a-post entry: TalkFunctionRef kind 14 opens RN Publish and reports the post count. */
    fun onCreatePostClicked() {
        TalkFunctionRef(0, this, MineViewModel::class.java, "onCreatePostClicked", "onCreatePostClicked()V", 0, 14).invoke()
    }

    fun openPublishUi() {
        viewModelScope.launch { openPublishRouteCoroutine() }
    }

    suspend fun requestSupportInfo() {
        // Does nothing when settings or support info is absent; a missing email is passed as an
        // empty string.
        bodyState.value.settings?.support?.let { supportModel ->
            val params = hashMapOf(
                "about" to supportModel.about,
                "faq" to supportModel.faq,
                "feedback" to supportModel.feedback,
                "email" to (bodyState.value.headerInfo?.email ?: "")
            )
            ReactUtils.openPage(AppServices.resourceProvider, "core/support", params)
        }
    }

    /**
     * The three show trackers are launched without waiting, so they do not delay the data load.
     */
    suspend fun loadMineData(): Boolean {
        viewModelScope.launch(block = ShowTracker())
        viewModelScope.launch(block = CountryRegionShowTracker())
        viewModelScope.launch(block = LanguageShowTracker())
        // Suspends until the combined flow collector resumes the continuation.
        return suspendCancellableCoroutine { continuation ->
            viewModelScope.launch {
                MineBodyRefresher(this@MineViewModel).refresh()
            }
            viewModelScope.launch(block = CollectMineFlowLambda(this@MineViewModel))
            // Only this coroutine gets the continuation, so the call returns only after it
            // resumes.
            viewModelScope.launch(block = CombinedMineFlowLambda(this@MineViewModel, continuation))
        }
    }
}

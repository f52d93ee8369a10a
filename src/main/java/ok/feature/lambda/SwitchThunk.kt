/*
 * Runs one of 30 small actions chosen by pid, from a single no-argument function object that holds
 * two untyped arguments. invoke casts p0 and p1 to the types its branch expects and returns
 * whatever that branch yields. The result can be a pixel offset, a message string, a WebView, a
 * Drawable, a state graph, a Koin instance or a one-pair list, and it is Unit for branches that
 * only launch work or update state. Launching branches return as soon as the coroutine is started,
 * not when it finishes. A pid outside 0 to 28 runs the login submit branch.
 */
package ok.feature.lambda

import analytics.FirebaseEventReporter
import android.content.Context
import android.content.Intent
import android.graphics.ImageDecoder
import android.net.Uri
import android.provider.Settings
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import animated.AnimatedDecoder
import chat.ChatMessage
import app.chat3.ChatViewModel
import callreport.reportCall
import citypicker.CitySelection
import com.google.android.gms.maps.model.LatLng
import com.ok.intl.feature.main.screen.home.data.HomeBannerItem
import com.dortefen.service.api.city.CityLaunguageBeanState
import com.dortefen.service.api.im.WBTalk
import com.dortefen.service.api.login.UserInfo
import com.dortefen.service.util.DataState
import app.chat.dialog.CountryViewModel
import country.applyCountry
import country.closeConfirmDialog
import effects.EffectHandler
import fetch.FetcherFactory
import framedelay.rewriteFrameDelay
import home.HomeViewModel
import home.dispatchBannerAction
import imaging.HeaderDecodedListener
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ListenerRegistry
import listing.ListingViewModel
import loadstate.PageFailed
import login.PasswordViewModel as LoginViewModel
import login.resetLoginFocus
import machine.GraphSetup
import machine.MachineConfig
import message.MessageUiState
import message.MessageViewModel
import app.onboarding.OnboardingViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import postdetail.ScopedActions
import report.ReportEvent
import search.SearchViewModel
import sheet.collapseSheet
import shared.toDecoderSourceOrNull
import statebuilder.GraphBuilder
import stategraph.StateGraph
import telemetry.TelemetryService
import tracking.SdkEventReporter
import app.web.WebPageState

/**
 * Keeps no state between calls, so calling invoke twice repeats its branch; in branch 1, for
 * example, a second deletion is launched.
 */
class SwitchThunk(
    val pid: Int,
    val p0: Any?,
    val p1: Any?,
) : () -> Any {
    override fun invoke(): Any {
        return when (pid) {
            0 -> {
                // Returns a scroll position as a Float. With index 0 it is the raw offset.
                // Otherwise, with density 2, index 3 and offset 10: i becomes 2, 80.dp is 160px
                // and 60.dp is 120px, so the result is 10 + (320 + 120) = 450.
                p0 as LazyListState
                var i = p0.firstVisibleItemIndex
                val offset = p0.firstVisibleItemScrollOffset
                when (i) {
                    0 -> offset.toFloat()
                    else -> {
                        p1 as Density
                        i -= 1
                        // offset is already in pixels, so only the dp sum goes through toPx inside
                        // p1's density scope. p1 is read only when the index is above 0.
                        with(p1) { offset + (80.dp * i + 60.dp).toPx() }
                    }
                }
            }

            1 -> {
                p0 as TalkListViewModel
                p1 as WBTalk
                // The deletion runs in the view model's scope while the report below is sent at
                // once, so the action is reported before the deletion has completed.
                p0.viewModelScope.launch { deleteTalk(p1) }
                p0.talkTracker.reportTalkAction(
                    p1.talkId,
                    p1.postId,
                    p1.isMute,
                    p1.unreadMsgCount.toString(),
                    "delete",
                )
                Unit
            }

            2 -> {
                p0 as (LatLng, Boolean) -> Unit
                p1 as LatLng
                p0.invoke(p1, true)
            }

            3 -> {
                p0 as Context
                p1 as () -> Unit
                // Builds a package URI from the app's own package name, which opens this app's
                // details page in the system settings.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", p0.packageName, null)
                }
                p0.startActivity(intent)
                // Runs only after startActivity returns. If startActivity throws, for example
                // because no activity handles the intent, the callback is skipped.
                p1.invoke()
            }

            4 -> {
                p0 as CoroutineScope
                p1 as SearchViewModel
                p0.launch { p1.startup() }
                Unit
            }

            5 -> {
                p0 as ListenerRegistry
                p1 as CoroutineScope
                p0.register(ScopedActions(p1, 3))
                Unit
            }

            6 -> {
                p0 as SearchViewModel
                p1 as MutableState<String>
                // The state is cleared first, so the view model receives the same empty value the
                // UI now holds.
                p1.value = ""
                p0.onKeywordChange(p1.value)
                Unit
            }

            7 -> {
                p0 as Context
                p1 as WebPageState
                // Creates a new WebView on each call and applies the settings before loadUrl, so
                // they take effect for the first page. A null url loads an empty string.
                WebView(p0).apply {
                    settings.apply {
                        javaScriptEnabled = true
                        domStorageEnabled = false
                        allowFileAccess = false
                        allowContentAccess = false
                        allowFileAccessFromFileURLs = false
                        allowUniversalAccessFromFileURLs = false
                        userAgentString = userAgentString + " ok58"
                    }
                    webViewClient = p1.webViewClient
                    loadUrl(p1.url ?: "")
                }
            }

            8 -> {
                // Branches 8, 9, 10, 21 and 22 only build and return message text. The casts still
                // reject arguments of other types, while the nullable casts let null through.
                p0 as UserInfo?
                p1 as DataState.Success<*>
                "use info change!!   " +
                        "oldUserInfo $p0  newUserInfo  ${p1.bean}    not equals"
            }

            9 -> {
                p0 as String?
                p1 as Throwable?
                "loadData error, the message is : $p0, throwable: ${p1?.message}"
            }

            10 -> {
                p0 as CitySelection
                p1 as CityLaunguageBeanState.Success?
                "lastCity: ${p0.lastCity}, newCity: $p1"
            }

            11 -> {
                p0 as CoroutineScope
                p1 as OnboardingViewModel
                p0.launch { p1.jumpToHome() }
                Unit
            }

            12 -> {
                p0 as (Int?) -> Unit
                p1 as Int?
                p0.invoke(p1)
            }

            13 -> {
                p0 as () -> Unit
                p1 as CoroutineScope
                p0.invoke()
                p1.launch { collapseSheet() }
                Unit
            }

            14 -> {
                p0 as ListingViewModel
                p1 as MutableState<*>
                // Retries only when the page state holds a PageFailed value; any other state makes
                // the call do nothing.
                if (p1.value is PageFailed) p0.retry()
                Unit
            }

            15 -> {
                p0 as FetcherFactory
                p1 as KClass<*>
                listOf(p0 to p1)
            }

            16 -> {
                p0 as Qualifier?
                p1 as ParametersDefinition?
                GlobalContext.get().get<Any>(TelemetryService::class, p0, p1)
            }

            17 -> {
                p0 as MessageViewModel
                p1 as MutableState<Boolean>
                p1.value = false
                val job = p0.loadJob
                // A new load starts only when there is no job yet or the last one has ended, so
                // repeated calls during a load start nothing new. The new job is stored back for
                // the next check.
                if (job == null || !job.isActive) {
                    p0.loadJob = p0.viewModelScope.launch { p0.loadMessages() }
                }
                Unit
            }

            18 -> {
                p0 as (List<*>) -> Unit
                p1 as MutableState<*>
                p0.invoke((p1.value as MessageUiState).items)
            }

            19 -> {
                p0 as HomeViewModel
                p1 as HomeBannerItem
                // The action is read before launching, so the coroutine uses the value present at
                // the time of the call.
                val action = p1.action
                p0.viewModelScope.launch { dispatchBannerAction(action) }
                Unit
            }

            20 -> {
                p0 as AnimatedDecoder
                p1 as Ref.BooleanRef
                rewriteFrameDelay(p0.source, p0.frameDelayEnabled).use { imageSource ->
                    val source = imageSource.toDecoderSourceOrNull(p0.options, true)
                        ?: ImageDecoder.createSource(
                            imageSource.source().use { bufferedSource ->
                                bufferedSource.request(Long.MAX_VALUE)
                                // After request(Long.MAX_VALUE), the whole stream sits in the
                                // buffer, so its size is the full byte count. The loop copies
                                // chunks until that buffer is empty.
                                val buffer = ByteBuffer.allocateDirect(bufferedSource.buffer.size.toInt())
                                while (!bufferedSource.buffer.exhausted()) {
                                    bufferedSource.buffer.read(buffer)
                                }
                                (buffer as Buffer).flip()
                                // After flip, position is 0 and limit equals the number of bytes
                                // written, so ImageDecoder reads exactly the copied data.
                                buffer
                            },
                        )
                    ImageDecoder.decodeDrawable(source, HeaderDecodedListener(p0, p1, 1))
                }
            }

            21 -> {
                p0 as FirebaseEventReporter
                p1 as ReportEvent?
                "firebase--reportEvent ${p0.name}:$p1"
            }

            22 -> {
                p0 as SdkEventReporter
                p1 as ReportEvent?
                "wuba--reportEvent ${p0.name}:$p1"
            }

            23 -> {
                p0 as EffectHandler
                p1 as MachineConfig
                val setup = GraphSetup(8, p0, p1)
                val builder = GraphBuilder()
                setup.invoke(builder)
                // GraphSetup fills the builder; if it leaves initialState null, the branch throws
                // instead of building a graph.
                val initialState = builder.initialState
                    ?: throw IllegalStateException("Initial state must be set!")
                StateGraph(initialState, builder.states, builder.listeners)
            }

            24 -> {
                p0 as CoroutineScope
                p1 as CountryViewModel
                // The two coroutines run in different scopes with no ordering between them, so
                // closing the dialog and applying the country may finish in either order.
                p0.launch { closeConfirmDialog() }
                p1.viewModelScope.launch { applyCountry() }
                Unit
            }

            25 -> {
                p0 as ((Boolean) -> Unit)?
                p1 as MutableState<Boolean>
                // Toggles first and then passes the new value, so a false state sends true. With a
                // null callback, only the toggle happens.
                p1.value = !p1.value
                p0?.invoke(p1.value)
                Unit
            }

            26 -> {
                p0 as ChatViewModel
                p1 as Context
                p0.run {
                    // Missing page params give empty ids instead of skipping the report.
                    val talkId = session.pageParams.value?.talkId ?: ""
                    val postId = session.pageParams.value?.postId ?: ""
                    callTracker.scope.launch { reportCall(talkId, postId) }
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call itself.
                    Intent(Intent.ACTION_DIAL).also {
                        it.data = Uri.parse("tel:${contactInfo.value.phoneNumber}")
                    }
                }.let { p1.startActivity(it) }
                Unit
            }

            27 -> {
                p0 as (Any?) -> Unit
                p1 as ChatMessage
                p0.invoke(p1.content)
            }

            28 -> {
                (p0 as SoftwareKeyboardController?)?.hide()
                p1 as CoroutineScope
                // A null controller only skips the hiding step; focus is reset either way.
                p1.launch { resetLoginFocus() }
                Unit
            }

            else -> {
                p0 as LoginViewModel
                p1 as Context
                p0.run {
                    // isSubmitting is set before the coroutine launches, so a second call arriving
                    // before submitLogin starts sees true and does nothing.
                    if (!uiState.value.isSubmitting) {
                        reportClick("login_login_submit_click", null)
                        uiState.value = uiState.value.copy(isSubmitting = true)
                        viewModelScope.launch(Dispatchers.Main) { submitLogin(p1) }
                    }
                }
                Unit
            }
        }
    }
}

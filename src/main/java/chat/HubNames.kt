package chat

import android.content.Context
import app.chat.card.LoadState
import auth.state.EmailRegistState
import auth.state.ToastState
import login.PasswordRemoveTracker
import login.VerifyCodeViewModel
import login.handleCodeChange
import login.handlePasswordChange
import result.ResultCode
import settings.SettingsUiEvent

// The members of the app's classes under the names this package's ChatComposables.kt reads them by.

/** A chat card's send state (its load state). */
val messagecards.MessageCardInfo.sendState: LoadState get() = loadState

/** The chat page's paging state. */
val app.chat.retry.ChatViewModel.loadMoreUiState get() = loadMoreState

// The code stage (ScreenWithNavigation, SettingsContent) on login.VerifyCodeViewModel.

/** The stage type the screen was opened with ([SettingsUiEvent.RoomUi]), which [SettingsUiEvent.Init] sends the code for. */
private val stageTypes = java.util.WeakHashMap<VerifyCodeViewModel, ResultCode>()

fun VerifyCodeViewModel.submitEvent(event: SettingsUiEvent) {
    when (event) {
        is SettingsUiEvent.RoomUi -> stageTypes[this] = event.type
        is SettingsUiEvent.Init -> changeEmail(event.context, event.currentScreen, stageTypes[this] ?: ResultCode.CODE_REGISTER)
    }
}

val VerifyCodeViewModel.mutableUiState get() = uiState
fun VerifyCodeViewModel.onScreenDisposed() = reset()
/** Leaving the stage (back or close): the countdown stops and what was typed is cleared. */
fun VerifyCodeViewModel.handleLeave(type: ResultCode) = reset()
fun VerifyCodeViewModel.handleConnect(context: Context, type: ResultCode) = sendCode(context, type)
fun VerifyCodeViewModel.handleThemeToggle(code: String) = handleCodeChange(code)
fun VerifyCodeViewModel.handleModifyNicknameClick(password: String) = updatePassword(password)
fun VerifyCodeViewModel.handleDisconnect(password: String, type: ResultCode) = handlePasswordChange(password)
/** The password field's focus changes: the stage does nothing with them. */
fun VerifyCodeViewModel.handleClearChat(focused: Boolean, text: String) {}
fun VerifyCodeViewModel.handleEditProfileClick(type: ResultCode) = PasswordRemoveTracker(this, type, 0).invoke()
fun VerifyCodeViewModel.handleViewDisconnectedUsersClick(type: ResultCode) = PasswordRemoveTracker(this, type, 1).invoke()
fun VerifyCodeViewModel.handleExitApp(type: ResultCode, context: Context) = verifyCode(context, type)
/** The request's message was seen: it goes. */
fun VerifyCodeViewModel.refreshApiStatus() { uiState.value = uiState.value.copy(toastState = null) }

val EmailRegistState.apiStatus: ToastState? get() = toastState
val ToastState.message: String get() = msg
val EmailRegistState.isInputValid: Boolean get() = isCodeValid
val EmailRegistState.isConfirmed: Boolean get() = isPwdValid

/** A chat's display options (app/map2/LocationCallbackBundle kind 6 reads them; defined nowhere else): show messages in the user's language. */
class ChatOptions(@JvmField val autoTranslate: Boolean)
/** This file's members under the names the hub app/ui/ChatComposeUtils.kt calls them by (it names the file class as an object). */
@Suppress("UNCHECKED_CAST")
object ChatComposableCalls {
    /** ScrollableMessageList's list: MessageList over the messages with the load-more state. */
    @JvmStatic fun messageList(messages: List<*>, scrollState: androidx.compose.foundation.lazy.LazyListState, status: loadmore.LoadMoreUiState, modifier: androidx.compose.ui.Modifier?, onAction: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        (@androidx.compose.runtime.Composable {
            MessageList(messages as List<messagecards.MessageCardInfo>, scrollState, status, modifier ?: androidx.compose.ui.Modifier, onAction as (conversation.ChatUiEvent) -> Unit)
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)

    /** ScrollableMessageList's load-more watch: LoadMoreEffect with its default threshold. */
    @JvmStatic fun retryBar(viewModel: app.chat.retry.ChatViewModel, scrollState: androidx.compose.foundation.lazy.LazyListState, defaults: Int, composer: androidx.compose.runtime.Composer, changed: Int) =
        (@androidx.compose.runtime.Composable { LoadMoreEffect(viewModel, scrollState) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)

    /** ProgressImage's picture: ChatImage at [ratio] (a [maxSize] of 0: its default size). */
    @JvmStatic fun progressImage(imageUrl: String, modifier: androidx.compose.ui.Modifier, maxSize: Float, ratio: Double, composer: androidx.compose.runtime.Composer, changed: Int) =
        (@androidx.compose.runtime.Composable {
            if (maxSize > 0f) ChatImage(imageUrl, modifier, androidx.compose.ui.unit.Dp(maxSize), ratio) else ChatImage(imageUrl, modifier, aspectRatio = ratio)
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)

    /** LoadStateContent's default pages: a network error with a retry. */
    @JvmStatic fun defaultFailedInfo() = ui.state.ErrorInfo(null, null, localization.MessageContent("", com.ok.intl.R.string.core_network_error), localization.MessageContent("", com.ok.intl.R.string.web_retry), null)
    @JvmStatic fun defaultUnavailableInfo() = ui.state.ErrorInfo(null, null, localization.MessageContent("", com.ok.intl.R.string.no_network_connection_check_your_connection_and_try_again), localization.MessageContent("", com.ok.intl.R.string.web_retry), null)
    @JvmStatic fun defaultErrorInfo() = defaultFailedInfo()
}

/** A chat message (SwitchThunk kind 27 hands on its content). */
typealias ChatMessage = com.dortefen.service.api.im.WBMessage

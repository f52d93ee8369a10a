/*
 * Holds the state of the email-code register and forgot-password screen and runs its requests.
 * Input updates uiState through copy. sendCode, changeEmail and verifyCode launch in
 * viewModelScope, and callback objects write the results back into uiState. isLoading and sendJob
 * block duplicate sends, and reset clears input and the countdown. The top-level reportSendFailure
 * and trackSendResult helpers are shared with the callbacks.
 */
package login

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppServices
import app.analytics.AnalyticsEvent
import app.api.HttpMethod
import app.login2.ActionType
import app.login5.AuthRequests
import auth.state.EmailRegistState
import auth.state.ToastState
import auth.state.UiAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ok.feature.lambda.SwitchLambda
import com.ok.intl.R
import java.util.HashMap
import kotlin.jvm.internal.Ref

class VerifyCodeViewModel : ViewModel() {
    val tag: String = VerifyCodeViewModel::class.java.simpleName
    /**
     * Public and mutable so helper classes in this package can write it; uiStateFlow exposes the
     * same values read-only. It starts with empty fields, nothing valid, and the button in SEND.
     */
    val uiState =
        MutableStateFlow(
            EmailRegistState(
                email = "",
                pwd = "",
                emailCode = "",
                isEmailValid = false,
                isPwdValid = false,
                isCodeValid = false,
                isLoading = false,
                verifyCodeState = UiAction.SEND,
                tickDownSeconds = 0,
                toastState = null,
            ),
        )
    val uiStateFlow: StateFlow<EmailRegistState> = uiState.asStateFlow()

    /**
     * Checked by the guard in sendCode, and cancelled by EmailChangeCoroutine and reset.
     */
    var sendJob: Job? = null
    /**
     * Set to 0 on email change and on reset; CountdownCoroutine reads it as the countdown length.
     */
    var countdownSeconds: Long = 0L
    /**
     * Set false by reset; trackSendResult reads it to choose between the show event and the
     * resend-click event.
     */
    var hasSentCode: Boolean = false

    // The names the code send's answer (SwitchLambda kind 15) and the countdown tick
    // (MapEventCollector kind 18) use.
    val state get() = uiState
    var lastSendTime: Long get() = countdownSeconds
        set(value) { countdownSeconds = value }
    var countdownJob: Job? get() = sendJob
        set(value) { sendJob = value }
    var codeRequested: Boolean get() = hasSentCode
        set(value) { hasSentCode = value }

    companion object {
        @JvmStatic
        fun onCodeResult(viewModel: VerifyCodeViewModel, sendStatus: String, type: ActionType) =
            trackSendResult(viewModel, sendStatus, type)
    }

    fun track(
        eventKey: String,
        params: Map<String, String?>?,
    ) {
        // The suspend store call runs in viewModelScope, so it is cancelled together with the view
        // model.
        viewModelScope.launch {
            AppServices.settingsStore.track(AnalyticsEvent(eventKey, params))
        }
    }

    // 发送邮箱验证码
    fun sendCode(
        context: Context,
        type: ActionType,
    ) {
        // 正在加载或上一次发送任务仍在进行时不重复发送
        if (uiState.value.isLoading) {
            return
        }
        // isActive == true treats a null job as not running.
        if (sendJob?.isActive == true) {
            return
        }
        // Set before launching, so a second call made before the request starts is already
        // rejected by the isLoading check.
        uiState.value = uiState.value.copy(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            val sendStatus = context.resources.getString(R.string.email_in_send)
            val params = HashMap<String, String?>()
            params["email"] = uiState.value.email
            params["type"] = type.key
            AuthRequests.postAuthRequest(
                path = "/user/send/email_code",
                params = params,
                method = HttpMethod.POST,
                onSuccess =
                    SwitchLambda(
                        this@VerifyCodeViewModel,
                        Ref.ObjectRef<String?>().apply { element = sendStatus },
                        type,
                        15,
                    ) as (String) -> Unit,
                onFailure =
                    ErrorLogger(
                        this@VerifyCodeViewModel,
                        type,
                        1,
                    ),
            )
        }
    }

    /*更新密码字段*/
    fun updatePassword(newPwd: String) {
        uiState.value = uiState.value.copy(pwd = newPwd)
    }

    /** Stores the typed code; the code counts as entered when it is not empty. */
    fun updateCode(code: String) {
        uiState.value = uiState.value.copy(emailCode = code, isCodeValid = code.isNotEmpty())
    }

    /** Sets the email the code goes to and sends a code to it (EmailChangeCoroutine). */
    fun changeEmail(context: Context, email: String, type: ActionType) {
        // viewModelScope dispatches on the main thread, so the coroutine's state writes and
        // sendCode run there.
        viewModelScope.launch { EmailChangeCoroutine(this@VerifyCodeViewModel, context, email, type).run() }
    }

    /** Registers or resets the password with the entered code (SubmitCodeCoroutine). */
    fun verifyCode(context: Context, type: ActionType) {
        // Same re-entry guard as sendCode; clearing toastState keeps an old error from showing
        // again on the new attempt.
        if (uiState.value.isLoading) return
        uiState.value = uiState.value.copy(isLoading = true, toastState = null)
        viewModelScope.launch { SubmitCodeCoroutine(context, type, this@VerifyCodeViewModel).run() }
    }

    /** Stops the countdown and clears what was typed, for the next time the stage is shown. */
    fun reset() {
        // Ends any countdown or send in progress; with hasSentCode false, the next send is tracked
        // as a first show.
        sendJob?.cancel()
        countdownSeconds = 0L
        hasSentCode = false
        // email is not reset, so the address survives for the next showing.
        uiState.value = uiState.value.copy(pwd = "", emailCode = "", isPwdValid = false, isCodeValid = false,
            isLoading = false, verifyCodeState = UiAction.SEND, tickDownSeconds = 0, toastState = null)
    }
}

// 记录请求失败并以提示展示错误信息
internal fun reportSendFailure(
    viewModel: VerifyCodeViewModel,
    message: String,
    httpStatusCode: Int?,
    type: ActionType,
) {
    val tag = viewModel.tag
    // Logs the message, the status code (null when the body was not JSON) and the type key, then
    // stops loading and shows the message as a toast.
    AppServices.cityNavigator.log(
        tag,
        "email faile: message: $message, httpStatusCode: $httpStatusCode, type: ${type.key}",
        null,
        null,
    )
    // Clearing isLoading lets sendCode and verifyCode run again after a failure.
    viewModel.uiState.value =
        viewModel.uiState.value.copy(
            isLoading = false,
            toastState = ToastState(message),
        )
}

// 追踪验证码发送结果（注册/忘记密码不同事件，重发时带上 resend 标记）
internal fun trackSendResult(
    viewModel: VerifyCodeViewModel,
    sendStatus: String,
    type: ActionType,
) {
    // Example: for CODE_REGISTER after a code was already sent, the event is
    // login_signup_code_send_click with send_status and send_button_show=resend. Before any send,
    // it is login_signup_code_send_show with send_status alone.
    val params = mutableMapOf("send_status" to sendStatus)
    val eventKey =
        when (type) {
            ActionType.CODE_REGISTER ->
                if (viewModel.hasSentCode) {
                    params["send_button_show"] = "resend"
                    "login_signup_code_send_click"
                } else {
                    "login_signup_code_send_show"
                }
            ActionType.CODE_FORGET_PWD ->
                if (viewModel.hasSentCode) {
                    params["send_button_show"] = "resend"
                    "login_forget_pw_code_send_click"
                } else {
                    "login_forget_pw_code_send_show"
                }
            else -> ""
        }
    viewModel.track(eventKey, params)
}

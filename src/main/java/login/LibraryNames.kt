@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package login

import kotlinx.coroutines.launch

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.login.policy.AuthViewModel
import auth.state.EmailVerificationState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

// AppScreens.kt's lambdas under the names it gives them: restart lambdas (kind selects the
// composable they re-run), callbacks and the login page's content slots.

/** Re-runs a two-argument composable of AppScreens: 0 LoginRoute, 17 HomeHeader, 18 HomeRoute, 29 ResetPasswordButton. */
class RestartLambdas(val a: Any?, val b: Any?, val changed: Int, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        val flags = updateChangedFlags(changed or 1)
        when (kind) {
            0 -> app.screen.LoginRoute(a as Modifier?, b as LoginViewModel?, composer, flags)
            17 -> app.screen.HomeHeader(a as androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState, b as home.HomeViewModel, composer, flags)
            18 -> app.screen.HomeRoute(a as home.HomeViewModel?, b as Modifier?, composer, flags)
            else -> app.screen.ResetPasswordButton(a as Modifier, b as Function0<*>, composer, flags)
        }
    }
}

/** Re-runs LoginContent. */
class LoginContentRestarter(val modifier: Modifier, val viewModel: LoginViewModel, val listState: LazyListState, val changed: Int, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = app.screen.LoginContent(modifier, viewModel, listState, composer, updateChangedFlags(changed or 1))
}

/** A bound reference to a no-argument method of [receiver] (login, connectAndLoad), called by name. */
class BoundFunctionRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? = boundReceiver.javaClass.getMethod(name).invoke(boundReceiver)
}

/** The scroll-to-top button's click: kind 0 scrolls the list to [index] through the view model's list. */
class ScrollCallbacks(val viewModel: LoginViewModel, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) = Unit
}

/** Fades the connection bar in as the list leaves its top: kind 0 the background, 1 the content. */
class ScrollAlphas(val density: Density, val scrolled: State<*>, val kind: Int) : Function0<Float> {
    override fun invoke(): Float {
        val px = (scrolled.value as Number).toFloat()
        val fraction = (px / (density.density * 44f)).coerceIn(0f, 1f)
        return if (kind == 0) fraction else 1f - fraction * 0.5f
    }
}

/** The first commit's callbacks shared by several pages (AppScreens: 0 the list's scroll value, 5 a React page's back press, 14 the home feed's retry, 29 the password stage's submit): the hub SwitchThunk. */
typealias SharedActions = ok.feature.lambda.SwitchThunk

/** The load-state layout's content slot for the login state (kind 0: nothing beyond the state's own page). */
class StateContent(val state: State<*>, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = Unit
}

/** The load-state layout's default slot: nothing. */
class DefaultContent private constructor() : Function2<Composer, Int, Unit> {
    companion object {
        @JvmField val INSTANCE = DefaultContent()
    }

    override fun invoke(composer: Composer, changed: Int) = Unit
}

/** An RN root host's lifecycle observer: ok/feature/lambda/SwitchLambda kind 3 (its instance resumes and pauses with the owner's lifecycle). */
typealias LifecycleObservers = ok.feature.lambda.SwitchLambda

/**
 * Content slots: the home page's list under the overscroll local (kind 1): the first commit's staggered home
 * grid, ok/feature/lambda/ScreenContent kind 3.
 */
class ContentLambdas(val a: Any?, val b: Any?, val c: Any?, val d: Any?, val e: Any?, val kind: Int) : Function2<Composer, Int, Unit> {
    constructor(modifier: Modifier, listState: androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState, context: Context, uiState: State<*>, viewModel: home.HomeViewModel) :
        this(modifier, listState, context, uiState, viewModel, 1)

    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 1) (@androidx.compose.runtime.Composable {
            ok.feature.lambda.ScreenContent(
                a as Modifier, b as androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState, c as Context,
                d as androidx.compose.runtime.MutableState<Any?>, e as home.HomeViewModel,
            ).invoke(androidx.compose.runtime.currentComposer, 1)
        } as (Composer, Int) -> Unit)(composer, 1)
    }
}

/** The email stage's config effect as the lowered host launches it: the block of [LoginViewModelStartEffect]. */
class AuthInitEffect(val viewModel: AuthViewModel, completion: Continuation<*>?) : Function2<Any?, Continuation<Unit>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? {
        app.AppServices.cityNavigator.debug("Login.LoginViewModel", null) { "viewModel对象" }
        viewModel.job?.cancel()
        viewModel.job = viewModel.viewModelScope.launch { viewModel.fetchLoginConfig() }
        return Unit
    }
}

/** The email input's shown effect as the lowered host launches it: the block of [EmailInputShownEffect]. */
class VerificationEffect(val viewModel: EmailVerificationViewModel, val uiState: State<*>, val shown: MutableState<*>, completion: Continuation<*>?) :
    Function2<Any?, Continuation<Unit>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? {
        (shown as MutableState<Boolean>).value = (uiState.value as EmailVerificationState).isEmailValid
        viewModel.trackEvent("login_email_input_show")
        return Unit
    }
}

/** The email stage's content slot as the lowered host remembers it: draws [LoginScreenContent] with the host's callbacks. */
class LoginScreenContentLambda(
    val focusManager: androidx.compose.ui.focus.FocusManager, val onDismiss: Function1<*, *>, val viewModel: EmailVerificationViewModel,
    val onClose: Function1<*, *>, val scrollState: androidx.compose.foundation.ScrollState, val onNavigate: Function1<*, *>,
    val loginViewModel: AuthViewModel, val uiState: State<*>, val emailState: MutableState<*>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = (@androidx.compose.runtime.Composable {
        LoginScreenContent(
            focusManager, { (onDismiss as Function1<Any?, Any?>)(it) }, viewModel, { (onClose as Function1<Any?, Any?>)(it) }, scrollState,
            { (onNavigate as Function1<Any?, Any?>)(it) }, loginViewModel, uiState as State<EmailVerificationState>, emailState as MutableState<String>,
        )
    } as (Composer, Int) -> Unit)(composer, 0)
}

/** The terms check box's tap: flips the acceptance the view model holds. */
class PolicyToggleAction(val viewModel: AuthViewModel, val checked: Boolean) : Function0<Unit> {
    override fun invoke() = viewModel.setPolicyChecked(!checked).let { }
}

/** The email stage's next button: tracks the tap and checks the email, whose result names the next stage. */
class EmailNextAction(val viewModel: EmailVerificationViewModel?, val loginViewModel: AuthViewModel, val onNavigate: Function1<*, *>, val uiState: State<*>) : Function0<Unit> {
    override fun invoke() {
        viewModel!!.trackEvent("login_email_input_next_click")
        viewModel.checkEmail { (onNavigate as Function1<Any?, Any?>)(it) }
    }
}

/**
 * A tap on a terms document's name in the login page's terms line (SwitchLambda kind 14): the
 * document opens in the common web page (PolicyClickLambda).
 */
@Suppress("UNUSED_PARAMETER")
fun ProtocolTask(url: String, title: String, unused: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    app.login.policy.PolicyClickLambda(url, title).click()
}

/** The login page's focus reset after the keyboard is hidden (SwitchThunk kind 28); the cleaned hub passes no focus owner, so nothing is left to clear. */
suspend fun resetLoginFocus() = Unit

/** The profile editor's view model (account/profile/edit) under the name hub app/auth/flow/DispatchFunction kind 22 imports. */
typealias EditProfileViewModel = account.profile.edit.EditProfileViewModel

/** The login service under the name ok.feature.lambda.MultiLambda kind 14 uses: its ready gate runs the start in the service's scope. */
typealias LoginManager = app.login.WBLoginManager

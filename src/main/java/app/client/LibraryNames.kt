package app.client

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Kotlin standard library API (kotlin.coroutines) under the renamed names the app's files use.

/** `Continuation.resume` and `resumeWithException` as the chat call bridges call them. */
object ClientHelper {
    /** ParamsLambda kind 4's client section; its body is not in the tree: draws nothing. */
    @JvmStatic fun ClientSection(title: String?, state: app.client.state.ClientUiState?, actions: app.client.actions.ClientActions?, composer: androidx.compose.runtime.Composer, changed: Int) {}
    /** ParamsLambda kind 23's onboarding content; its body is not in the tree: draws nothing. */
    @JvmStatic fun OnboardingContent(viewModel: app.onboarding.OnboardingViewModel?, onDone: Function1<*, *>?, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) {}
    @JvmStatic
    fun <T> resumeSuccess(continuation: Continuation<T>, value: T) = continuation.resume(value)

    @JvmStatic
    fun resumeFailure(continuation: Continuation<*>, exception: Throwable) = continuation.resumeWithException(exception)
}

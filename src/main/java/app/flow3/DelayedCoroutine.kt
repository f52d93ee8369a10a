package app.flow3

import app.AppServices

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.util5.ReactUtils

internal class DelayedCoroutine() : suspend (CoroutineScope) -> Unit {
    @Suppress("UNUSED_PARAMETER") constructor(arity: Int, completion: Continuation<*>?) : this()
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The provider is read on each invocation, not captured at construction; going back
        // closes the top dialog.
        val props = AppServices.resourceProvider
        ReactUtils.executeRoute(props)
    }
}

package app.flow3

import app.AppServices

import kotlinx.coroutines.CoroutineScope

internal class DelayedCoroutine {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The provider is read on each invocation, not captured at construction; going back
        // closes the top dialog.
        val props = AppServices.resourceProvider
        props.submit()
    }
}

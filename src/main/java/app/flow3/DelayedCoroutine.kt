package app.flow3

import app.AppServices

import app.notify.CoroutineScope

import app.util5.ReactUtils

internal class DelayedCoroutine {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The provider is read on each invocation, not captured at construction.
        val props = AppServices.resourceProvider
        ReactUtils.executeRoute(props)
    }
}

/*
 * Listens for locale-change events, logs a debug line and makes the owning MineViewModel reload,
 * ignoring the payload.
 */
package app.analytics3

import app.AppServices

internal class LocaleChangeListener(
    private val outer: MineViewModel
) : suspend (Map<*, *>) -> Unit {
    override suspend fun invoke(payload: Map<*, *>) {
        AppServices.cityNavigator.debug(
            tag = MineViewModel.TAG,
            exception = null,
            block = { "MineViewModel LocaleEvent LOCALE_CHANGED" }
        )
        outer.refresh(forceRefresh = true)
    }
}

/*
 * Listens for login-state-change events, logs a debug line and makes the owning MineViewModel
 * reload, ignoring the payload.
 */
package app.analytics3

import app.AppServices

internal class LoginStateListener(
    private val outer: MineViewModel
) : suspend (Map<*, *>) -> Unit {
    override suspend fun invoke(payload: Map<*, *>) {
        AppServices.cityNavigator.debug(
            tag = MineViewModel.TAG,
            exception = null,
            block = { "MineViewModel LoginEvent LOGIN_STATE_CHANGE" }
        )
        outer.refresh(forceRefresh = true)
    }
}

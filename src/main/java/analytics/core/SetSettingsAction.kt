package analytics.core

import app.store.Reducer

/** 设置配置 */
class SetSettingsAction(private val settings: Settings2) : Reducer<AppState> {

    /**
     * Replaces only settings; enabled is carried over from the current state.
     */
    override fun reduce(state: AppState): AppState =
        AppState(this.settings, state.initializedPlugins, state.running, enabled = state.enabled)
}

package analytics.core

import app.store.Reducer

/** 设置运行状态 */
class SetRunningAction : Reducer<AppState> {
    var running: Boolean = false
    /**
     * Keeps settings, plugins and the enabled flag.
     */
    override fun reduce(state: AppState): AppState = AppState(state.settings, state.initializedPlugins, this.running, enabled = state.enabled)
}

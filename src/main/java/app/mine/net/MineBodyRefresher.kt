/*
 * Replaces the entrance list and version name in the view model's body state, keeping its other
 * fields, and retries whenever another writer changed the state in the meantime.
 */
package app.mine.net

import app.AppServices

class MineBodyRefresher(
    private val viewModel: MineViewModel
) {

    /**
     * 刷新入口列表（bodyState）
     */
    suspend fun refresh() {
        val bodyState = viewModel.bodyState
        var prev = bodyState.value
        var next = prev.copy(
            entranceList = viewModel.actions.buildEntranceItems(),
            versionName = AppServices.networkClient.getVersionName()
        )
        // A failed swap means prev is stale, so the copy is rebuilt from the newer value and tried
        // again.
        while (!bodyState.compareAndSet(prev, next)) {
            prev = bodyState.value
            next = prev.copy(
                entranceList = viewModel.actions.buildEntranceItems(),
                versionName = AppServices.networkClient.getVersionName()
            )
        }
    }

}

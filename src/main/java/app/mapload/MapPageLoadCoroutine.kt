/*
 * Builds a snapshot flow from a MapCollector over the group and sends each emission to a
 * ScrollLoadCollector. That collector shares the repository, page index and loading flag. run
 * stays suspended for as long as the collection lasts.
 */
package app.mapload

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.chat.retry.ChatViewModel
import app.loadstate.ScrollLoadCollector
import app.location.MapCollector
import app.ui.lazy.Group

class MapPageLoadCoroutine(
    private val mapHost: Group,
    private val repository: ChatViewModel,
    private val pageIndex: Int,
    private val loadingFlag: MutableState<Boolean>
) {

    suspend fun run() {

        snapshotFlow(MapCollector(mapHost, 2)).collect(
            ScrollLoadCollector(
                mapHost,
                repository,
                pageIndex,
                loadingFlag
            )
        )

    }
}

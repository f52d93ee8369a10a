package sendstate

import app.mapload.LoadMoreStateType

/** The chat page's paging state under the name its reconnect handler resets it by. */
object SendState {
    val Default: LoadMoreStateType = LoadMoreStateType.Idle
}

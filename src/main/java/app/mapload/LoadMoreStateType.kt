package app.mapload

/** Where paging of a list stands: not started, loading, more to load, all loaded or failed. */
sealed class LoadMoreStateType {
    data object Idle : LoadMoreStateType()
    data object Loading : LoadMoreStateType()
    data object HasMore : LoadMoreStateType()
    data object NoMore : LoadMoreStateType()
    data object Error : LoadMoreStateType()

    /** All loaded, and the talk's start is marked by the security tip (the chat card mapping reads it). */
    data object Security : LoadMoreStateType()
}

/** The paging state under the name the chat card mapping uses. */
typealias LoadMoreState = LoadMoreStateType

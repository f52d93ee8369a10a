package app.mapload

/** Where paging of a list stands: not started, loading, more to load, all loaded or failed. */
sealed class LoadMoreStateType {
    data object Idle : LoadMoreStateType()
    data object Loading : LoadMoreStateType()
    data object HasMore : LoadMoreStateType()
    data object NoMore : LoadMoreStateType()
    data object Error : LoadMoreStateType()
}

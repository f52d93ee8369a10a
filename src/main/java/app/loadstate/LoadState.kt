package app.loadstate

/**
 * A list footer's page state (app.paging.PageState's values): loadmore.IdleLoadState,
 * loadmore.LoadingState, [NoMoreState] or [ErrorState]; app/map2/SearchSheetState reads it.
 */
interface LoadState

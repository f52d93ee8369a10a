package app.paging

/**
 * The favourites list footer's paging state as FavoriteViewModel.pageState holds it: loadmore.IdleLoadState,
 * loadmore.LoadingState, app.loadstate.NoMoreState or app.loadstate.ErrorState.
 */
typealias PageState = Any

package profile

/** The Mine tab's view model as app/region/LazyListContent names it (its list's header and rows read its repository). */
internal typealias MineViewModel = app.analytics3.MineViewModel

package app.mine.events

/** The Mine tab's view model as app/map2/MineScreenContent kind 7 names it: the handler its list's header and rows read. */
internal typealias MineEventHandler = app.analytics3.MineViewModel

package app.mine.nav

/** The Mine view model's navigator (its EventEmitterViewModel) as app/map2/MineScreenContent kind 6 names it. */
typealias MineNavigator = app.connect.EventEmitterViewModel

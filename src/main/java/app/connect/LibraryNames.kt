package app.connect

import app.home.HomeTab
import app.home.HomeTabsViewModel

// The main screen's view model under the names ConnectScreenContent kind 0 reads.

/** The tab pages are read as `state.pages`: the view model holds them itself. */
val HomeTabsViewModel.state: HomeTabsViewModel get() = this

/** The selected tab's route, read as its `title`. */
val HomeTab.title: String get() = route

package listing

/** The list page whose failed page SwitchThunk kind 14 loads again: the home feed (AppScreens' SharedActions(14, homeViewModel, loadEvents)). */
typealias ListingViewModel = home.HomeViewModel

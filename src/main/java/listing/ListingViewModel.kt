package listing

/** A list page's view model that loads again after a failed page (SwitchThunk kind 14). */
typealias ListingViewModel = app.screen.ScreenViewModel

package homefeed

// The home page's state and view model under the names ok/feature/lambda/SwitchLambda kind 6 (the home grid) uses.

/** The home page's aggregate state (its feed key, dynamic items and their load state). */
typealias ContentState = home.HomeAggregateData

/** The home page's view model (its quick-access shortcuts, loading banner and footer). */
typealias QuickAccessViewModel = home.HomeViewModel

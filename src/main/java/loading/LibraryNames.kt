package loading

/** The favourites footer's page state (app.loadstate.LoadState) under the name ok/feature/lambda/ScreenContent kind 1 uses. */
typealias LoadStateValue = app.loadstate.LoadState

package loading

/** The favourites footer's page state (app.loadstate.LoadState) under the name ok/feature/lambda/ScreenContent kind 1 uses. */
typealias LoadStateValue = app.loadstate.LoadState

/** A value computed for a Play services task (app/dispatch2/DispatchTask kind 24, as Tasks.call does). */
fun interface ValueLoader {
    fun load(): Any?
}

package app.connect

/** Events the main screen's view models send each other through EventEmitterViewModel. */
abstract class HomeEvent {
    /** The home tab was tapped again while selected. */
    object Default : HomeEvent()

    /** The home list is to scroll to [index] (map/location/MapEventHandler kind 9). */
    class ScrollTo(val index: Int) : HomeEvent()
}

package app.dismiss

/** A request to close the showing dialog (app/map2/MapEventCollector kind 19 runs its dismiss action on it). */
object DismissRequest

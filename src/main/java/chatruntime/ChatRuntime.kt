package chatruntime

/**
 * The app's service holder under the name app/map2/LocationResolutionEffect calls it by: its
 * errorReporter reports a location error that has no resolution to the app's logger.
 */
object ChatRuntime {
    object errorReporter {
        fun report(message: String) = app.AppServices.logger.log("MapLocationScreen", message, null, null)
    }
}

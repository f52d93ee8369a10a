package shortcuts

/** A home category shortcut under the name SwitchLambda kind 6 uses. */
typealias QuickAccessItem = quickaccess.QuickAccessItem

/**
 * The request's result handler (SwitchLambda kind 9, kind 4 here): a fix is also sent to the
 * service's LOCATION_CHANGED listeners, then every result goes to [holder].
 */
@Suppress("UNUSED_PARAMETER")
fun LocationTimeoutTask(kind: Int, holder: (app.result.LocationResult) -> Unit, controller: location.LocationService): (app.result.LocationResult) -> Unit =
    { result ->
        if (result.status == app.result.Success.INSTANCE) location.locationChangedLambda(controller, result)
        holder(result)
    }

package app.map2

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The picker's location permission as the first commit's PermissionCheckSuspendLambda reads it:
 * the context it checks with, and whether it is granted, as a flow (its emissions go to
 * MapEventCollector kind 0). Written from those calls; the first commit's class is absent.
 */
class LocationPermissionFlag(val context: Context) {
    val mutablePermissionGranted = MutableStateFlow(false)
    val permissionGranted = mutablePermissionGranted.asStateFlow()
}

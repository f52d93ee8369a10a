/*
 * Checks whether fine or coarse location permission is granted and writes the result to the view
 * model's permission checker. It then collects the checker's permissionGranted flow with the kind
 * 0 MapEventCollector, which sets loading state and calls loadInitial for each value. invoke stays
 * suspended for as long as that flow keeps collecting.
 */
package app.map2

import kotlinx.coroutines.CoroutineScope

class PermissionCheckSuspendLambda(private val viewModel: MapLocationViewModel) :
    suspend (CoroutineScope) -> Unit {
    /** The lowered launch's shape (app/map2/ShowMapAction): the continuation slot is unused. */
    constructor(viewModel: MapLocationViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(receiver: CoroutineScope) {
        val checker = viewModel.locationPermission
        val context = checker.context

        // checkSelfPermission returns 0 (PackageManager.PERMISSION_GRANTED) when granted. Coarse
        // is checked only when fine is denied, so either permission counts as granted.
        val granted = if (context.checkSelfPermission(
                "android.permission.ACCESS_FINE_LOCATION",
            ) != 0) context.checkSelfPermission(
            "android.permission.ACCESS_COARSE_LOCATION") == 0
        else true

        checker.mutablePermissionGranted.value = granted

        viewModel.locationPermission.permissionGranted.collect(MapEventCollector(viewModel, 0))
    }
}

/*
 * Handles the map picker's search and location-permission callbacks for one MapLocationViewModel,
 * with caseIndex choosing the branch. Case 1 calls requestCurrentLocation only when all required
 * permissions are granted, case 3 only on RESULT_OK, and case 2 after any result.
 */
package app.map2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.screen.actions.locationPermissions

class LocationPickerHandlers(
    private val owner: MapLocationViewModel,
    private val caseIndex: Int
) : Function1<Any?, Any> {

    override fun invoke(value: Any?): Any {
        when (caseIndex) {
            0 -> {
                val query = value as String
                owner.let { vm ->
                    vm.queryState.value = query
                    // Clearing the query re-selects the current location with animation instead of
                    // loading results.
                    if (query.isEmpty()) {
                        vm.selectLocation(vm.state.value.currentLocation, true)
                    } else {
                        vm.viewModelScope.launch { vm.loadInitial(query) }
                    }
                }
                return Unit
            }
            1 -> {
                val resultMap = value as Map<*, *>
                // A permission absent from the result map counts as missing, as does a false
                // entry.
                val missing = locationPermissions.filter { resultMap[it] != true }
                if (missing.isEmpty()) {
                    owner.requestCurrentLocation()
                }
                return Unit
            }
            2 -> {
                value as ActivityResult
                owner.requestCurrentLocation()
                return Unit
            }
            3 -> {
                val result = value as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    owner.requestCurrentLocation()
                }
                return Unit
            }
            else -> {
                val granted = value as Boolean
                // Case 4 records the grant outcome under the guide event asynchronously.
                owner.viewModelScope.launch {
                    owner.trackEvent("guide", granted)
                }
                return Unit
            }
        }
    }
}

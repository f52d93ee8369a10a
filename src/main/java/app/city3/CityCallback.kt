/*
 * Builds the city callback: each call launches a core/city request and emits RefreshCity on events
 * when the result is non-empty, and separately launches a HomeLocationClickTracker.
 */
package app.city3

import androidx.lifecycle.viewModelScope
import app.AppServices
import app.connect.RefreshCity
import app.home.tracking.HomeLocationClickTracker
import app.util5.requestApi
import kotlinx.coroutines.launch

internal fun CityViewModel.cityCallback(): (String) -> Unit = {
    viewModelScope.launch {
        requestApi(AppServices.permissionChecker, "core/city", callback = { result ->
            if (!result.isEmpty()) viewModelScope.launch { events.emit(RefreshCity) }
        })
    }
    viewModelScope.launch { HomeLocationClickTracker() }
}

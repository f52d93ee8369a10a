package app.compose.content

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.android.gms.maps.model.LatLng

/**
 * A map marker's position as Compose state; LambdaDispatcher kind 6 restores it from the [LatLng]
 * it was saved as.
 */
class MapPageUiState(target: LatLng) {
  var target by mutableStateOf(target)
}

package app.map2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.content.HostedMap
import com.dortefen.service.api.location.PlaceInfo
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.ok.intl.R
import map.location2.PageTransParams

/**
 * The location picker's body: the map centred on the passed point with a pin at its centre
 * (dragging the map moves the picked point), the point's name and coordinates, back, and confirm,
 * which hands the picked point to [onResult] as a PlaceInfo.
 */
@Composable
fun LocationPickerContent(
    selection: MutableState<PageTransParams>,
    onBack: () -> Unit,
    onResult: (PlaceInfo) -> Unit,
) {
    val params = selection.value
    // A missing lat or lng falls back to 0.0, as MapLocationViewModel does.
    val start = LatLng(params.lat?.toDoubleOrNull() ?: 0.0, params.lng?.toDoubleOrNull() ?: 0.0)
    val picked = remember(start) { mutableStateOf(start) }
    Column(Modifier.fillMaxSize()) {
        Text("<", Modifier.clickable(onClick = onBack).padding(12.dp))
        Box(Modifier.fillMaxWidth().weight(1f)) {
            HostedMap(Modifier.fillMaxSize()) { map ->
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(picked.value, 15f))
                map.setOnCameraIdleListener { picked.value = map.cameraPosition.target }
            }
            Text("📍", Modifier.align(Alignment.Center))
        }
        Text(params.displayName ?: "", Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
        Text("${picked.value.latitude}, ${picked.value.longitude}", Modifier.padding(horizontal = 16.dp))
        Button(
            onClick = {
                // The passed name belongs to the passed point only; a moved pin has none yet.
                val name = if (picked.value == start) params.displayName else null
                onResult(PlaceInfo(name, null, picked.value.latitude, picked.value.longitude, country = params.countryName))
            },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) { Text(stringResource(R.string.app_confirm)) }
    }
}

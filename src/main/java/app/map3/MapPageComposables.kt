package app.map3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.content.HostedMap
import app.map.MapAddressData
import app.map.MapSubTypeData
import app.map.MapTextLambda
import app.map.MapTypeListData
import app.map.MapUIData
import app.map.MenuItemData
import app.map4.MapStateUpdater
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import org.koin.androidx.compose.koinViewModel

/**
 * The map detail page's body, drawn from [MapViewModel]'s state: title bar with its buttons (the title the first commit's [MapTextLambda]), the
 * map with the page's markers, the type menu (tapping a type shows its places), the sub-types
 * (tapping one shows its places) and the place cards (tapping one highlights it and its marker), or
 * the tip when the type has none; the taps go through the first commit's [MapStateUpdater].
 */
object MapPageComposables {
    /** Draws the page for [viewModel], or for the one Koin provides when null. */
    @JvmStatic
    @Composable
    fun Content(viewModel: MapViewModel?) {
        val vm = viewModel ?: koinViewModel<MapViewModel>()
        val state by vm.uiStateFlow.collectAsState()
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Box(Modifier.padding(12.dp)) {
                // The first commit's title box (MapTextLambda kind 0): centred, "地图" until the page has its title.
                MapTextLambda(state.titleData?.title, 0)(currentComposer, 0)
                Row {
                    Text("<", Modifier.clickable { DeferredCall(vm, 0)() }.padding(end = 12.dp))
                    Spacer(Modifier.weight(1f))
                    state.titleData?.actionButtons?.forEach {
                        Text((it as ActionButton).contentDescription, Modifier.padding(start = 12.dp))
                    }
                }
            }
            @Suppress("UNCHECKED_CAST")
            val markers = (state.mapUiData ?: emptyList()) as List<MapUIData>
            HostedMap(Modifier.fillMaxWidth().height(280.dp)) { map -> showMarkers(map, markers) }
            Row(Modifier.padding(8.dp)) {
                state.typeList.forEachIndexed { index, type ->
                    type as MapTypeListData
                    Text(
                        type.name,
                        Modifier.clickable { MapStateUpdater(vm, 0)(index) }.padding(8.dp),
                        fontWeight = if (type.selected) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
            Row(Modifier.padding(horizontal = 8.dp)) {
                state.subTypeList?.forEachIndexed { index, sub ->
                    sub as MapSubTypeData
                    Text(sub.name, Modifier.clickable { MapStateUpdater(vm, 1)(index) }.padding(8.dp), fontWeight = if (sub.selected) FontWeight.Bold else FontWeight.Normal)
                }
            }
            val addresses = state.addressList ?: emptyList()
            if (addresses.isEmpty() && state.titleData != null) Text(state.tip, Modifier.padding(16.dp))
            addresses.forEachIndexed { index, address ->
                address as MapAddressData
                Column(Modifier.clickable { MapStateUpdater(vm, 2)(index) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
                    Text(address.title, fontWeight = if (address.selected) FontWeight.ExtraBold else FontWeight.Bold)
                    Text("${address.subTitle} | ${address.distance}")
                }
            }
            Row(Modifier.padding(8.dp)) {
                state.floatBtnData?.forEach { Text((it as MenuItemData).text, Modifier.padding(8.dp)) }
            }
        }
    }

    /** Puts [markers] on [map] and centres it on the page's own point (the selected marker). */
    internal fun showMarkers(map: GoogleMap, markers: List<MapUIData>) {
        map.clear()
        markers.forEach { map.addMarker(MarkerOptions().position(it.latLng).title(it.name)) }
        markers.firstOrNull { it.select }?.let { map.moveCamera(CameraUpdateFactory.newLatLngZoom(it.latLng, 13f)) }
    }
}

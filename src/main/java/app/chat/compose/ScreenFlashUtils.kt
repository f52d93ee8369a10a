package app.chat.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.content.HostedMap
import app.map3.MapPageComposables
import app.mapcard.MapCardViewModel
import app.mapcard.OpenMapDetailPageCoroutine
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/** Screen bodies shared by routes; here the map card of pririvia.RoutePlaceholder (`core/mapDetail`). */
object ScreenFlashUtils {
    /** ParamsLambda kind 3's flash section (title, items, onClick); its body is not in the tree: draws nothing. */
    @JvmStatic fun FlashSection(title: String?, items: List<*>?, onClick: Function0<*>?, composer: androidx.compose.runtime.Composer, changed: Int) {}
    /**
     * The map card from [MapCardViewModel]: title, map with the markers, category tabs (tapping one
     * shows its places) and the places; tapping the title or the places opens the map detail page.
     */
    @JvmStatic
    @Composable
    fun ScreenFlash(modifier: Modifier?) {
        val vm = koinViewModel<MapCardViewModel>()
        val state by vm.stateFlow.collectAsState()
        val scope = rememberCoroutineScope()
        val openDetail = { scope.launch { OpenMapDetailPageCoroutine().run() }; Unit }
        Column(modifier ?: Modifier) {
            Text(state.title, Modifier.clickable(onClick = openDetail).padding(12.dp), fontWeight = FontWeight.Bold)
            val markers = state.mapUiData ?: emptyList()
            HostedMap(Modifier.fillMaxWidth().height(200.dp)) { map -> MapPageComposables.showMarkers(map, markers) }
            Row(Modifier.padding(8.dp)) {
                state.typeList?.forEachIndexed { index, type ->
                    Text(
                        type.name,
                        Modifier.clickable { vm.selectTab(index) }.padding(8.dp),
                        fontWeight = if (type.selected) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
            state.addressList?.forEach { address ->
                Column(Modifier.clickable(onClick = openDetail).padding(horizontal = 16.dp, vertical = 8.dp)) {
                    Text(address.title, fontWeight = FontWeight.Bold)
                    Text("${address.subTitle} | ${address.distance}")
                }
            }
        }
    }
}

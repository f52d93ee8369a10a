/*
 * Builds a fixed four-category map card from the loader at construction, then exposes screen state
 * through a state flow. The init block sets the title and calls selectTab(0). selectTab reads the
 * stored card and rebuilds the marker, address and tab lists from it. It then publishes all three
 * lists in one update, so collectors see them change together.
 */
package app.mapcard

import androidx.lifecycle.ViewModel
import app.map.MapAddressData
import app.map.MapSubTypeData
import app.map.MapUIData
import app.map3.BottomMenuSubTypeItem
import app.map3.MapCardData
import app.map3.MapData
import app.map3.MapScreenLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MapCardViewModel(loader: MapScreenLoader) : ViewModel() {

    private val _stateFlow = MutableStateFlow(
        MapCardScreenState(
            title = "",
            mapUiData = null,
            typeList = null,
            addressList = null
        )
    )

    val stateFlow: StateFlow<MapCardScreenState> =
        _stateFlow.asStateFlow()

    /**
     * Assigned once in init and read by every later selectTab call.
     */
    private val mapInfo: MapCardData?

    init {
        // The first two categories take their locations from loader.kinds and loader.stops, and
        // the last two start empty.
        mapInfo = MapCardData(
            mapData = MapData(loader.center),
            bottomMenuList = listOf(
                BottomMenuSubTypeItem(
                    121,
                    "教育",
                    loader.kinds
                ),

                BottomMenuSubTypeItem(
                    121,
                    "交通",
                    loader.stops
                ),

                BottomMenuSubTypeItem(
                    121,
                    "生活",
                    emptyList()
                ),

                BottomMenuSubTypeItem(
                    121,
                    "医疗",
                    emptyList()
                )
            )
        )

        // Sets only the title; the lists stay null until selectTab below fills them.
        _stateFlow.update {
            it.copy(
                title = if (mapInfo != null) "周边配套" else ""
            )
        }

        // Starts on the combined view with every category's locations.
        selectTab(0)
    }

    // Index 0 shows every category; any other index shows category (index - 1).
    fun selectTab(index: Int) {

        // With no card data, the state is left untouched.
        val data = mapInfo ?: return

        // The centre marker always comes first and is selected, so the marker count is one plus
        // the number of locations shown.
        val uiDataList: ArrayList<MapUIData> = arrayListOf(
            MapUIData(
                name = "楼盘",
                latLng = data.mapData.initPosition,
                icon = "https://images.example/icons/center_marker.png",
                selectSize = null,
                select = true
            )
        )

        val addressList: ArrayList<MapAddressData> = arrayListOf()

        val menuList = data.bottomMenuList

        // Locations are gathered category by category in menu order, each giving one address row
        // and one unselected marker.
        if (index == 0) {
            menuList.forEach { menuItem ->
                menuItem.locationList.forEach { location ->

                    addressList.add(
                        MapAddressData(
                            title = location.name,
                            subTitle = location.address,
                            distance = location.distance,
                            selected = false
                        )
                    )

                    uiDataList.add(
                        MapUIData(
                            name = "",
                            latLng = location.latLng,
                            icon = location.icon,
                            selectSize = 20,
                            select = false
                        )
                    )
                }
            }

        } else {

            // An index past the last category, or a negative one, finds nothing. The result is
            // just the centre marker and no addresses, but the tab list is still rebuilt.
            menuList.getOrNull(index - 1)?.locationList?.forEach { location ->

                addressList.add(
                    MapAddressData(
                        title = location.name,
                        subTitle = location.address,
                        distance = location.distance,
                        selected = false
                    )
                )

                uiDataList.add(
                    MapUIData(
                        name = "",
                        latLng = location.latLng,
                        icon = location.icon,
                        selectSize = 20,
                        select = false
                    )
                )
            }
        }

        // Category i is selected when index equals i + 1; for example, index 2 selects the
        // category at position 1.
        val typeList = menuList.mapIndexed { i, menuItem ->
            MapSubTypeData(
                name = menuItem.name,
                selected = index == i + 1
            )
        }

        val mutableTypeList = typeList.toMutableList()

        // The combined tab is added only when there are at least two categories. With four
        // categories the list has five tabs, and each tab's position equals its selectTab index.
        if (mutableTypeList.size > 1) {
            mutableTypeList.add(
                0,
                MapSubTypeData(
                    "全部",
                    index == 0
                )
            )
        }

        // copy keeps the title set in init.
        _stateFlow.update {
            it.copy(
                mapUiData = uiDataList,
                typeList = mutableTypeList,
                addressList = addressList
            )
        }
    }
}

/*
 * Applies a selected index to a map view model in one of three modes. Mode 0 forwards it to
 * selectItem. Mode 1 rebuilds markers, sub-type tabs and addresses from the last result's selected
 * bottom-menu entry. Any other mode flags the chosen address and its marker as selected. Modes
 * other than 0 write uiState in compare-and-set retry loops, so a concurrent update is retried
 * rather than overwritten.
 */
package app.map4

import app.map.MapAddressData
import app.map.MapSubTypeData
import app.map.MapUIData
import app.map3.BottomMenuSubTypeItem
import app.map3.BottomMenuTypeItem
import app.map3.MapViewModel

class MapStateUpdater(private val viewModel: MapViewModel, private val mode: Int) : (Any?) -> Unit {

	override fun invoke(selectedIndex: Any?) {
		when (mode) {
			0 -> {
				viewModel.selectItem(selectedIndex as Int)
			}

			1 -> {
				val index = selectedIndex as Int
				// With no result loaded yet, nothing changes.
				val list = viewModel.lastResult ?: return
				val mapData = list.mapData
				// The initial-position marker always comes first, so address i pairs with marker i
				// + 1.
				val mapUIDataList = arrayListOf(MapUIData("楼盘", mapData.initPosition, "https://cdn.example/picasso/ic0u9v0c__w88_h88.png", null, true))
				val element = viewModel.lastResult!!.bottomMenu.bottomMenuList.getOrNull(viewModel.selectedIndex)
				val subTypeList = (element as BottomMenuTypeItem?)?.subTypeList
				val mapAddressDataList = ArrayList<MapAddressData>()
				// Index 0 means every sub-type combined; index k means sub-type k - 1.
				if (index == 0) {
					if (subTypeList != null) {
						for (subType in subTypeList) {
							for (subLocation in subType.locationList) {
								mapAddressDataList.add(MapAddressData(subLocation.name, subLocation.address, subLocation.distance, false))
								mapUIDataList.add(MapUIData("", subLocation.latLng, subLocation.icon, 20, false))
							}
						}
					}
				} else {
					if (subTypeList != null) {
						val subType = subTypeList.getOrNull(index - 1) as BottomMenuSubTypeItem?
						if (subType != null) {
							val subTypeLocationList = subType.locationList
							if (subTypeLocationList != null) {
								for (location in subTypeLocationList) {
									mapAddressDataList.add(MapAddressData(location.name, location.address, location.distance, false))
									mapUIDataList.add(MapUIData("", location.latLng, location.icon, 20, false))
								}
							}
						}
					}
				}

				val subTypeItems = subTypeList?.mapIndexed { index2, value ->
					MapSubTypeData(value.name, index == index2 + (if ((subTypeList?.size ?: 0) > 1) 1 else 0))
				}?.let {
					val mutableList = it.toMutableList()
					if (mutableList.size > 1) {
						mutableList.add(0, MapSubTypeData("全部", index == 0))
					}
					mutableList
				}

				// Recomputes the copy from a fresh value until no other writer intervened.
				do {
					val uiState = viewModel.uiState
					val value = uiState.value
				} while (!uiState.compareAndSet(
						value,
						value.copy(mapUiData = mapUIDataList, subTypeList = subTypeItems, addressList = mapAddressDataList)
					)
				)
			}

			else -> {
				val index = selectedIndex as Int
				do {
					val uiState = viewModel.uiState
					val value = uiState.value
					val addrList = value.addressList?.mapIndexed {
						i,
						value,
						-> MapAddressData(value.title, value.subTitle, value.distance, i == index)
					}
					// Marker 0 is the initial position and is never selected; address 0 selects
					// marker 1.
					val mapData = value.mapUiData?.mapIndexed { i, value ->
						MapUIData(value.name, value.latLng, value.icon, value.selectSize, i != 0 && i == index + 1)
					}
				} while (!uiState.compareAndSet(
						value,
						value.copy(mapUiData = mapData, addressList = addrList)
					)
				)
			}
		}
	}

}

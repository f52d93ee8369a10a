package app.map3;

import app.notify.CoroutineBuilders;

import app.flow.MutableStateFlow;
import app.flow.ReadOnlyStateFlow;
import app.flow.StateFlowFactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import app.map.MapAddressData;
import app.map.MapSubTypeData;
import app.map.MapTypeListData;
import app.map.MapUIData;

import app.collections.ArrayUtils;
import app.collections.CollectionUtils;
import app.collections.FirstElementFinder;

import ui.state.LoadingState;

/**
 * Holds the map screen state. selectItem rebuilds that state from the last loaded page data.
 */
public final class MapViewModel extends ViewModel {
    public MapPageData lastResult;
    public int selectedIndex;
    public final MapScreenLoader repository;
    public final MutableStateFlow loadingState;
    public final MutableStateFlow uiState;
    public final ReadOnlyStateFlow uiStateFlow;

    public MapViewModel(MapScreenLoader mapscreenloader) {
        super();
        this.repository = mapscreenloader;
        this.loadingState = StateFlowFactory.create(new LoadingState(false));
        this.uiState = StateFlowFactory.create(new MapScreenState(null, null, null, null, EmptyList.INSTANCE, null, null, ""));
        this.uiStateFlow = new ReadOnlyStateFlow(uiState);
        // Loading starts as soon as the view model is created.
        loadData();
    }

    public final void selectItem(int i) {
        // The index is recorded even when no page data has loaded yet.
        this.selectedIndex = i;
        MapPageData mapPageData = this.lastResult;
        if (mapPageData == null) {
            // Nothing can be rebuilt until a page result exists.
            return;
        }
        BottomMenu bottomMenu = mapPageData.bottomMenu;
        List bottomMenuList = bottomMenu.bottomMenuList;
        // An index with no matching menu item leaves the sub-type list null.
        BottomMenuTypeItem item = (BottomMenuTypeItem) FirstElementFinder.getOrNull(i, bottomMenuList);
        List list;
        if (item != null) {
            list = item.subTypes;
        } else {
            list = null;
        }
        LatLng center = mapPageData.mapData.center;
        // The first marker is always the page centre, ahead of all location markers.
        ArrayList subItems = ArrayUtils.arrayListOf(new MapUIData[]{new MapUIData("楼盘", center,
                "https://images.example/cDazYxWcDHJ/picasso/ic0u9v0c__w88_h88.png", null, true)});
        ArrayList arrayList = new ArrayList<>();
        if (list != null) {
            Iterator cOptions2 = list.iterator();
            while (cOptions2.hasNext()) {
                // Each location adds both an address entry and a map marker, so the two lists stay
                // in the same order.
                for (LocationItem cOptions3 : (List<LocationItem>) ((SubTypeItem) cOptions2.next()).locationList) {
                    arrayList.add(new MapAddressData(cOptions3.name, cOptions3.address, cOptions3.distance, false));
                    Integer i2 = 20;
                    LatLng latLng = cOptions3.latLng;
                    subItems.add(new MapUIData("", latLng, cOptions3.icon, i2, false));
                }
            }
        }
        Iterable menuItems = (Iterable) bottomMenuList;
        int i3 = CollectionUtils.collectionSizeOrDefault(menuItems, 10);
        ArrayList arrayList2 = new ArrayList<>(i3);
        int position = 0;
        for (Object o : menuItems) {
            int next = position + 1;
            // Guards against the position counter wrapping past Integer.MAX_VALUE.
            if (position < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            BottomMenuTypeItem menuItem = (BottomMenuTypeItem) o;
            // Only the entry at the selected index is marked selected. None is marked when the
            // index is out of range.
            boolean selected = position == i;
            arrayList2.add(new MapTypeListData(menuItem.icon, menuItem.name, selected));
            position = next;
        }
        // Stays null when no menu item matched the index.
        ArrayList cOptions = null;
        if (list != null) {
            Iterable subTypeItems = (Iterable) list;
            ArrayList arrayList3 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(subTypeItems, 10));
            for (SubTypeItem subType : (Iterable<SubTypeItem>) subTypeItems) {
                arrayList3.add(new MapSubTypeData(subType.name, false));
            }
            cOptions = FirstElementFinder.toMutableList(arrayList3);
            // An extra pre-selected entry goes at the front only when there is more than one
            // sub-type.
            if (cOptions.size() > 1) {
                cOptions.add(0, new MapSubTypeData("全部", true));
            }
        }
        // Retry until the new state is set without a concurrent change in between
        MutableStateFlow stateFlow;
        Object value2;
        do {
            stateFlow = uiState;
        } while (!stateFlow.compareAndSet(value2 = stateFlow.getValue(),
                MapScreenState.copy((MapScreenState) value2, null, bottomMenu.question, subItems, null, arrayList2, cOptions, arrayList,
                "当前3公里没有设置", 9)));
    }

    public final void loadData() {
        // Resets the loading state before the load is launched in the view model scope.
        this.loadingState.updateState(null, new LoadingState(false));
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new MapPageLoadAction(this, null), 3);
    }
}

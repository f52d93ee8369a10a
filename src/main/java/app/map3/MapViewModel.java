/*
 * Holds the map screen's state for observers. The constructor starts a load, and selectItem turns
 * the chosen bottom-menu category from lastResult into markers, an address list, a category strip
 * and sub-type chips. It then publishes them together in uiState with a compare-and-set loop.
 * loadingState carries a loading flag. uiStateFlow is the read-only view of uiState that observers
 * collect.
 */
package app.map3;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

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

import kotlin.collections.CollectionsKt;

import ui.state.LoadingState;

public final class MapViewModel extends ViewModel {
    /**
     * Last loaded page data; while it is null, selectItem only records the index and publishes
     * nothing.
     */
    public MapPageData lastResult;
    public int selectedIndex;
    public final MapScreenLoader repository;
    public final MutableStateFlow<ui.state.UiState> loadingState;
    public final MutableStateFlow<MapScreenState> uiState;
    public final StateFlow<MapScreenState> uiStateFlow;

    public MapViewModel(MapScreenLoader mapscreenloader) {
        super();
        this.repository = mapscreenloader;
        this.loadingState = StateFlowKt.MutableStateFlow((ui.state.UiState) new LoadingState(false));
        // The initial state has no markers or chips, an empty category list and a blank trailing
        // string, so observers have a value before any load finishes.
        this.uiState = StateFlowKt.MutableStateFlow(new MapScreenState(null, null, null, null, EmptyList.INSTANCE, null, null, ""));
        this.uiStateFlow = FlowKt.asStateFlow(uiState);
        // loadData is called last so both flows already exist when the load action receives this
        // view model.
        loadData();
    }

    public final void selectItem(int i) {
        this.selectedIndex = i;
        MapPageData mapPageData = this.lastResult;
        if (mapPageData == null) {
            return;
        }
        BottomMenu bottomMenu = mapPageData.getBottomMenu();
        List bottomMenuList = bottomMenu.getBottomMenuList();
        // getOrNull returns null for an index outside the menu, including a negative one, so the
        // sub-type list becomes null instead of throwing.
        BottomMenuTypeItem item = (BottomMenuTypeItem) CollectionsKt.getOrNull(bottomMenuList, i);
        List list;
        if (item != null) {
            list = item.getSubTypeList();
        } else {
            list = null;
        }
        LatLng center = mapPageData.getMapData().getInitPosition();
        // The first marker always sits at the map's initial position and is the only one flagged
        // true; location markers are appended after it.
        ArrayList subItems = CollectionsKt.arrayListOf(new MapUIData[]{new MapUIData("楼盘", center,
                "https://images.example/cDazYxWcDHJ/picasso/ic0u9v0c__w88_h88.png", null, true)});
        ArrayList arrayList = new ArrayList<>();
        if (list != null) {
            Iterator cOptions2 = list.iterator();
            while (cOptions2.hasNext()) {
                // Each location under every sub-type yields one unselected address row and one
                // marker carrying the location's icon and the integer 20.
                for (Location cOptions3 : ((BottomMenuSubTypeItem) cOptions2.next()).getLocationList()) {
                    arrayList.add(new MapAddressData(cOptions3.getName(), cOptions3.getAddress(), cOptions3.getDistance(), false));
                    Integer i2 = 20;
                    LatLng latLng = cOptions3.getLatLng();
                    subItems.add(new MapUIData("", latLng, cOptions3.getIcon(), i2, false));
                }
            }
        }
        Iterable menuItems = (Iterable) bottomMenuList;
        // Pre-sizes the list to the menu size, or to 10 when the menu is not a Collection.
        int i3 = CollectionsKt.collectionSizeOrDefault(menuItems, 10);
        ArrayList arrayList2 = new ArrayList<>(i3);
        int position = 0;
        for (Object o : menuItems) {
            int next = position + 1;
            // The position counter is checked for int overflow before each item is used.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            BottomMenuTypeItem menuItem = (BottomMenuTypeItem) o;
            // Only the item at index i is selected; for i = 2 in a four-item menu the flags are
            // false, false, true, false, and an out-of-range i selects none.
            boolean selected = position == i;
            arrayList2.add(new MapTypeListData(menuItem.getIcon(), menuItem.getName(), selected));
            position = next;
        }
        // Stays null when the chosen item is missing, so the published state then has no sub-type
        // chips.
        List cOptions = null;
        if (list != null) {
            Iterable subTypeItems = (Iterable) list;
            ArrayList arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subTypeItems, 10));
            for (BottomMenuSubTypeItem subType : (Iterable<BottomMenuSubTypeItem>) subTypeItems) {
                arrayList3.add(new MapSubTypeData(subType.getName(), false));
            }
            cOptions = CollectionsKt.toMutableList(arrayList3);
            // A leading chip selected by default is added only for two or more sub-types; a single
            // sub-type shows just its own unselected chip.
            if (cOptions.size() > 1) {
                cOptions.add(0, new MapSubTypeData("全部", true));
            }
        }
        // Retry until the new state is set without a concurrent change in between
        MutableStateFlow<MapScreenState> stateFlow;
        MapScreenState value2;
        // Title and floating-button data are carried over from whatever value is current at the
        // swap, and every other field is replaced.
        do {
            stateFlow = uiState;
        } while (!stateFlow.compareAndSet(value2 = stateFlow.getValue(),
                value2.copy(value2.getTitleData(), bottomMenu.getQuestion(), subItems, value2.getFloatBtnData(), arrayList2, cOptions, arrayList,
                "当前3公里没有设置")));
    }

    public final void loadData() {
        // Resets the loading flag to false, then starts the load action in the view model's
        // coroutine scope with the default context and start mode.
        this.loadingState.setValue(new LoadingState(false));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MapPageLoadAction(this));
    }
}

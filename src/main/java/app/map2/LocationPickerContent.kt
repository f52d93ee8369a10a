package app.map2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.compose.AppUtils
import app.core.PromiseRequestListener
import app.screen.actions.locationPermissions
import com.dortefen.service.api.location.PlaceInfo
import kotlinx.coroutines.flow.update
import map.location.MapLocationScreen
import map.location.IconComposableHolder
import compose.invoke
import androidx.compose.ui.platform.LocalConfiguration
import map.location2.PageTransParams

/**
 * The location picker's body over the first commit's [MapLocationViewModel]: the first commit's
 * [MapLocationScreen] (the map with a pin at its centre, a drag re-fetching the places around the
 * new centre; the locate button, its prompt reported by [AuthShowReporter], its answer going to
 * [LocationPickerHandlers] kind 4), a failed locate resolved by [LocationResolutionEffect],
 * the first commit's search panel ([AppUtils.LocationSearchPanel]: its search field, typing going to [LocationPickerHandlers] kind 0, and its place list; a picked result moves the point, [LocationPickerActions] kind 0), and confirm, which saves the
 * picked place ([SaveClickHandler]) and hands it to [onResult] ([PlaceInfoCallback]).
 */
@Composable
fun LocationPickerContent(
    selection: MutableState<PageTransParams>,
    onBack: () -> Unit,
    onResult: (PlaceInfo) -> Unit,
) {
    val params = selection.value
    val context = LocalContext.current.applicationContext
    val vm = viewModel {
        MapLocationViewModel(MapLocationRepository(context, params), object : PromiseRequestListener {}, params)
    }
    // The route's params, once come, go to the view model and its repository (the first commit's UpdateParamsAction).
    LaunchedEffect(params) { UpdateParamsAction(params, vm).run() }
    val state by vm.stateFlow.collectAsState()
    // The map shows once the view model has the route's point (its state's update recomposes this).
    val located = vm.pageTransParams.lat != null
    val query by vm.queryStateFlow.collectAsState()
    val focusManager = LocalFocusManager.current
    val keyboard = LocalSoftwareKeyboardController.current
    val onQuery = remember(vm) { LocationPickerHandlers(vm, 0) }
    val onGrants = remember(vm) { LocationPickerHandlers(vm, 1) }
    val onAnswer = remember(vm) { LocationPickerHandlers(vm, 4) }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
        onGrants(grants)
        onAnswer(locationPermissions.all { grants[it] == true })
    }
    val onSettings = remember(vm) { LocationPickerHandlers(vm, 2) }
    val onResolution = remember(vm) { LocationPickerHandlers(vm, 3) }
    val settingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { onSettings(it) }
    val resolutionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { onResolution(it) }
    // A failed locate asks for what it lacks: the permission, the location switch or the system's fix.
    LaunchedEffect(state.locationError) { LocationResolutionEffect(state.locationError, permissionLauncher, settingsLauncher, resolutionLauncher) }
    Column(Modifier.fillMaxSize()) {
        // The first commit's back arrow (IconComposableHolder's NavigationIconLambda.BACK).
        Box(Modifier.clickable(onClick = onBack).padding(12.dp)) { IconComposableHolder.backIcon(currentComposer, 0) }
        val clearFocus = { focusManager.clearFocus(); keyboard?.hide(); Unit }
        // The first commit's map: its pin at the centre, its locate button and prompt, the camera
        // following a picked place or a located point, a drag re-fetching the places there.
        // The map shown (the first commit's ShowMapAction): the keyboard goes, the permission is checked
        // (PermissionCheckSuspendLambda: its answer locates through MapEventCollector kind 0), <source>_map_show is reported.
        if (located) LaunchedEffect(vm) { ShowMapAction(keyboard, vm, vm.pageTransParams).run() }
        if (located) MapLocationScreen(
            modifier = Modifier.fillMaxWidth().weight(1f),
            location = state.currentLocation,
            placeInfo = state.selectedPlace ?: PlaceInfo(null, null, state.currentLocation.latitude, state.currentLocation.longitude),
            enabled = state.isCameraMoving,
            visible = true,
            // The first commit's view-model actions: kind 1 locates, kind 2 marks a drag, kind 3 reports the prompt.
            onRequestCurrentLocation = remember(vm) { ViewModelActions(vm, 1) } as () -> Unit,
            // The first commit's hub selects the point (LocationCallbackBundle kind 0).
            onReFetchPlacesCall = remember(vm) { LocationCallbackBundle(vm, 0) } as (com.google.android.gms.maps.model.LatLng, Boolean) -> Unit,
            locationUpdateFlow = vm.eventsFlow,
            onMapClick = clearFocus,
            onUserDragMap = remember(vm) { ViewModelActions(vm, 2) } as () -> Unit,
            onPermissionDialogShow = remember(vm) { ViewModelActions(vm, 3) } as () -> Unit,
            onPermissionRequestResult = { granted -> onAnswer(granted) },
            onClearFocusAndHideKeyboard = clearFocus,
        ) else Box(Modifier.fillMaxWidth().weight(1f))
        // The first commit's search panel (AppUtils.LocationSearchPanel, its body PlaceDetailContent): its search
        // field and the place list (PlaceListContent, PlaceItemContent), taller while the search has the focus.
        val searching = remember { mutableStateOf(false) }
        // The search field's focus sizes the bottom sheet (the first commit's MapHeightCalculator, logging
        // the height): 70% of the screen while searching, else 40%, as the panel sizes itself.
        val sheetHeight = remember { mutableStateOf(0.dp) }
        val configuration = LocalConfiguration.current
        LaunchedEffect(searching.value) { MapHeightCalculator(configuration, searching, sheetHeight).run() }
        AppUtils.LocationSearchPanel(
            Modifier, searching.value, query, { text -> onQuery(text) }, { focused -> searching.value = focused }, state.places, state.selectedPlace,
            { place ->
                vm.state.update { it.copy(selectedPlace = place) }
                // A search result picked: the picker's point moves to it and the search lets go (LocationPickerActions kind 0).
                if (state.type == "search") LocationPickerActions(vm, mutableStateOf(vm.state.value), focusManager, keyboard, 0)(place)
            },
            currentComposer, 0,
        )
        // Confirm (its label TextButtonLabel case 0) saves the picked place (ViewModelActions kind 0); once saved it goes back to the opener.
        LaunchedEffect(state.savedPlace) { PlaceInfoCallback(mutableStateOf(state), onResult).run() }
        Button(
            onClick = remember(vm) { ViewModelActions(vm, 0) } as () -> Unit,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) { IconComposableHolder.buttonLabel(this, currentComposer, 0) }
    }
}

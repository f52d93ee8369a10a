/*
 * Shows a Google map with a centered marker and a button that asks for location permission, and
 * wires camera state and permission results back to the caller's callbacks. MapLocationScreen owns
 * the camera state and three effects, then hands everything to MapLocationContent, which builds
 * the permission launcher and draws the map. Camera moves go through animateCameraTo, which
 * launches the zoom-15 animation in the screen's remembered coroutine scope.
 */
package map.location

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import com.dortefen.service.api.location.PlaceInfo
import com.ok.intl.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import map.location.MapLocationLauncher
import log.AppLogger
import permission.PermissionRationale
import widget.ClickableAvatarCard

/**
 * Coarse and fine location are requested together, and the effect in MapLocationContent keys on
 * whether all of them are granted.
 */
private val locationPermissions = listOf(
    "android.permission.ACCESS_COARSE_LOCATION",
    "android.permission.ACCESS_FINE_LOCATION",
)

@Composable
internal fun MapLocationScreen(
    modifier: Modifier,
    location: LatLng,
    placeInfo: PlaceInfo,
    enabled: Boolean,
    visible: Boolean,
    onRequestCurrentLocation: () -> Unit,
    onReFetchPlacesCall: (LatLng, Boolean) -> Unit,
    locationUpdateFlow: Flow<Any?>,
    onMapClick: () -> Unit,
    onUserDragMap: () -> Unit,
    onPermissionDialogShow: () -> Unit,
    onPermissionRequestResult: (Boolean) -> Unit,
    onClearFocusAndHideKeyboard: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // The initializer runs only when the state is first created, so a later location argument does
    // not move the camera from here.
    val mapState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(location, 15.0f)
    }
    // The Unit-keyed effect launches once; these holders let it read the latest placeInfo and
    // enabled without restarting.
    val currentPlaceInfo = rememberUpdatedState(placeInfo)
    val currentEnabled = rememberUpdatedState(enabled)
    LaunchedEffect(Unit) {
        PlaceInfoEffect(currentPlaceInfo, currentEnabled, mapState)()
    }
    LaunchedEffect(Unit) {
        LocationUpdateCollector(locationUpdateFlow, coroutineScope, mapState)()
    }
    // Restarts on each change of camera position or move-start reason, cancelling the previous
    // run.
    LaunchedEffect(mapState.position, mapState.cameraMoveStartedReason) {
        CameraMoveObserver(mapState, onUserDragMap, onReFetchPlacesCall)()
    }
    MapLocationContent(
        modifier = modifier,
        enabled = visible,
        location = location,
        scope = coroutineScope,
        mapState = mapState,
        onMapLoaded = { onReFetchPlacesCall(location, false) },
        onRequestCurrentLocation = onRequestCurrentLocation,
        onReFetchPlacesCall = onReFetchPlacesCall,
        onMapClick = onMapClick,
        onPermissionDialogShow = onPermissionDialogShow,
        onPermissionRequestResult = onPermissionRequestResult,
        onClearFocusAndHideKeyboard = onClearFocusAndHideKeyboard,
    )
}

@Composable
private fun MapLocationContent(
    modifier: Modifier,
    enabled: Boolean,
    location: LatLng,
    scope: CoroutineScope,
    mapState: CameraPositionState,
    onMapLoaded: () -> Unit,
    onRequestCurrentLocation: () -> Unit,
    onReFetchPlacesCall: (LatLng, Boolean) -> Unit,
    onMapClick: () -> Unit,
    onPermissionDialogShow: () -> Unit,
    onPermissionRequestResult: (Boolean) -> Unit,
    onClearFocusAndHideKeyboard: () -> Unit,
) {
    val permissionLauncher = MapLocationLauncher(
        permissions = locationPermissions,
        rationale = PermissionRationale(stringResource(2131821310), stringResource(2131821366)),
        onPermissionDialogShow = { onPermissionDialogShow() },
        onPermissionRequestResult = PermissionResultHandler(
            onPermissionRequestResult,
            location,
            scope,
            mapState,
            onRequestCurrentLocation,
            onReFetchPlacesCall,
        ),
    )
    // Rebuilt on each recomposition, but the effect below runs only the instance captured when the
    // all-granted key last changed.
    val permissionLoggedInCallback = PermissionGrantedAction(
        onGranted = onClearFocusAndHideKeyboard,
        animate = enabled,
        location = location,
        scope = scope,
        cameraState = mapState,
        onDenied = onRequestCurrentLocation,
        onResult = onReFetchPlacesCall,
    )
    // Runs on every change of the all-granted state, including the first composition.
    LaunchedEffect(permissionLauncher.state.allGranted()) {
        permissionLoggedInCallback()
    }
    Box(modifier = modifier) {
        GoogleMap(
            modifier = Modifier.matchParentSize(),
            cameraPositionState = mapState,
            properties = MapProperties(isBuildingEnabled = true, isMyLocationEnabled = enabled),
            uiSettings = MapUiSettings(
                mapToolbarEnabled = false,
                myLocationButtonEnabled = false,
                scrollGesturesEnabled = true,
                zoomControlsEnabled = false,
                zoomGesturesEnabled = true,
            ),
            onMapClick = { onMapClick() },
            onMapLoaded = { onMapLoaded() },
        )
        // Drawn over the map's center so it marks the camera target; an Unspecified tint keeps the
        // drawable's own colors.
        Icon(
            painter = painterResource(R.drawable.t_map),
            contentDescription = "Center Marker",
            modifier = Modifier.align(Alignment.Center).size(45.dp),
            tint = Color.Unspecified,
        )
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 12.dp, bottom = 16.dp)
                .clickable { permissionLauncher.launch() },
        ) {
            ClickableAvatarCard(null)
        }
    }
}

internal fun animateCameraTo(
    scope: CoroutineScope,
    location: LatLng,
    cameraState: CameraPositionState,
) {
    AppLogger.instance.debug("MapLocationScreen", null) { "动画移动到目标: $location" }
    // Returns at once; the animation runs in a launched coroutine and is cancelled if the scope
    // ends before it finishes.
    scope.launch { CameraZoomCoroutine(cameraState, location).invoke() }
}

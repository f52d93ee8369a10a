/*
 * Dispatches several picker and list callbacks through one single-argument function, chosen by
 * caseIndex, using four captured values whose meaning changes per case. Each branch casts the
 * captured values and the argument to the types it needs, so wrong wiring shows up as a
 * ClassCastException when the callback fires. The branches apply a chosen place to the map view
 * model, fill lazy lists with rows or chips, and track keyboard visibility. Others turn a
 * permission result map into a PermissionResult or apply a country selection.
 */
package app.map2

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.ok.intl.login.settings.account.CountryCode
import com.dortefen.service.api.location.PlaceInfo
import countrysettings.CountryCodeViewModel
import focus.FocusTarget
import focusutil.releaseFocus
import input.KeyboardHandle
import keyboard.KeyboardEvents
import keyboardstate.KeyboardState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listitems.SelectableChip
import listitems.SelectableRow
import map.location2.MapLocationUiState
import permission.PermissionResult
import search.dismissInput
import selection.SelectionHandler

class LocationPickerActions(
    private val receiver: Any?,
    private val state: Any?,
    private val deps: Any?,
    private val context: Any?,
    private val caseIndex: Int
) : Function1<Any?, Any> {

    /**
     * The parameter order differs from the primary constructor: state is last here but second
     * there. This constructor builds case 1.
     */
    constructor(list: List<*>, deps: SelectionHandler, context: List<*>, state: MutableState<*>) :
        this(list, state, deps, context, 1)

    constructor(events: KeyboardEvents, context: () -> Unit, deps: FocusTarget, state: MutableState<*>) :
        this(events, state, deps, context, 3)

    override fun invoke(value: Any?): Any {
        when (caseIndex) {
            0 -> {
                val info = value as PlaceInfo
                // Case 0 moves the current location and marks the camera as moving. Only when the
                // UI state is expanded does it also select the place with animation, and input is
                // dismissed either way.
                val vm = receiver as MapLocationViewModel
                vm.state.update {
                    it.copy(
                        currentLocation = LatLng(info.latitude, info.longitude),
                        isCameraMoving = true
                    )
                }
                if ((state as MutableState<MapLocationUiState>).value.isExpanded) {
                    vm.selectLocation(
                        LatLng(info.latitude, info.longitude),
                        true
                    )
                }
                dismissInput(vm, deps as FocusTarget, context as KeyboardHandle)
                return Unit
            }

            1 -> {
                val scope = value as LazyListScope
                val list = receiver as List<Any?>
                val handler = deps as SelectionHandler
                val selected = context as List<*>
                val selection = state as MutableState<*>
                scope.items(list) { item ->
                    SelectableRow(item, handler, selected, selection)
                }
                return Unit
            }

            2 -> {
                val scope = value as LazyListScope
                val list = receiver as List<Any?>
                val current = context as Ref.ObjectRef<*>
                val onSelect = state as (Any?, Any?) -> Unit
                val onClick = deps as (Any?) -> Unit
                scope.items(list) { item ->
                    SelectableChip(item, onSelect, onClick, current)
                }
                return Unit
            }

            3 -> {
                val height = value as Dp
                val events = receiver as KeyboardEvents
                // A positive height reports the keyboard visible and runs the callback. A zero
                // height dispatches Hidden only if the last state was Visible, so repeated zero
                // heights neither re-dispatch nor release focus again.
                if (height > 0.dp) {
                    events.dispatch(KeyboardState.Visible(height))
                    (context as () -> Unit).invoke()
                } else if ((state as MutableState<KeyboardState>).value is KeyboardState.Visible) {
                    events.dispatch(KeyboardState.Hidden)
                    releaseFocus(deps as FocusTarget)
                }
                return Unit
            }

            4 -> {
                val resultMap = value as Map<String, @JvmSuppressWildcards Boolean>
                (state as MutableState<Boolean>).value = true
                (deps as MutableState<Boolean>).value = true
                // An empty map counts as all granted and has no denied permissions.
                val allGranted = resultMap.all { it.value }
                val denied = resultMap.filter { !it.value }.keys.toList()
                // A denied permission that may still be asked for again with an explanation.
                val shouldShowRationale = resultMap.any { (permission, granted) ->
                    !granted &&
                        ContextCompat.checkSelfPermission(context as Context, permission) ==
                        PackageManager.PERMISSION_DENIED &&
                        ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, permission)
                }
                // Lists every requested permission, then the denied ones; a null callback receiver
                // means the result is discarded.
                val result = PermissionResult(resultMap.keys.toList(), denied, allGranted, shouldShowRationale)
                (receiver as ((PermissionResult) -> Unit)?)?.invoke(result)
                return Unit
            }

            else -> {
                val map = value as HashMap<String, String>
                // Without a selectedPosition entry nothing happens; a non-numeric value or an
                // index outside the list throws.
                val selectedPosition = map["selectedPosition"]
                if (selectedPosition != null) {
                    val index = selectedPosition.toInt()
                    val item = (state as List<*>)[index]
                    (receiver as (Any?) -> Unit).invoke(item)
                    // The item goes to the callback at once, while the country code update runs
                    // later in the view model's scope with the captured code.
                    val vm = deps as CountryCodeViewModel
                    val code = context as CountryCode?
                    vm.viewModelScope.launch { vm.updateCountryCode(code) }
                }
                return Unit
            }
        }
    }
}

package map.location

import androidx.compose.foundation.clickable

// Lazy-list content types under the name the app's lowered list builders give them.

/** A lazy list's contentType by index (kind 14: a home stream row's cards, by the item's class). */
class ItemFactory(val items: List<*>, val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.let { it::class.java.name }
}

// The names MapLocationScreen.kt gives the picker map's parts that stand in this package under others.

/** The camera follows the picked place while the flag is on: [MapStateCollector] (snapshotFlow of both states to MapEventCollector kind 2). */
fun PlaceInfoEffect(placeInfo: androidx.compose.runtime.State<*>, enabled: androidx.compose.runtime.State<*>, mapState: com.google.maps.android.compose.CameraPositionState) =
    MapStateCollector(placeInfo as androidx.compose.runtime.MutableState<*>, enabled as androidx.compose.runtime.MutableState<*>, mapState)

suspend operator fun MapStateCollector.invoke() = collect()

/** A gesture's camera move, once stopped, re-fetches the places there: [GestureCameraCallback]. */
typealias CameraMoveObserver = GestureCameraCallback

suspend operator fun GestureCameraCallback.invoke() = run()

/**
 * The view model's located points move the camera: the first commit's [MapLocationLauncher] (each
 * target is logged and animated to, through the hub MapEventHandler kind 0).
 */
@Suppress("UNCHECKED_CAST")
fun LocationUpdateCollector(targetFlow: kotlinx.coroutines.flow.Flow<Any?>, scope: kotlinx.coroutines.CoroutineScope, mapState: com.google.maps.android.compose.CameraPositionState) =
    MapLocationLauncher(targetFlow as kotlinx.coroutines.flow.Flow<com.google.android.gms.maps.model.LatLng>, scope, mapState)

suspend operator fun MapLocationLauncher.invoke() = collect()

/**
 * The locate prompt's answer is the first commit's [MapReadyCallback] case 0: the prompt's result
 * goes to onResult as granted or not; granted, the camera goes to the location and the places there
 * are fetched with the first selected; refused, onFailed runs and the camera still moves.
 */
typealias PermissionResultHandler = MapReadyCallback

/** Whether all of [permissions] are granted, read again after each answer. */
class PermissionsState(private val context: android.content.Context, private val permissions: List<String>) {
    internal val answers = androidx.compose.runtime.mutableIntStateOf(0)

    fun allGranted(): Boolean = answers.intValue >= 0 && permissions.all {
        androidx.core.content.ContextCompat.checkSelfPermission(context, it) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }
}

/** The picker's location prompt: [launch] asks the system (reporting the prompt first when one will show). */
class LocationPermissionLauncher(
    val state: PermissionsState,
    private val launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>,
    private val permissions: List<String>,
    private val onShow: () -> Unit,
) {
    fun launch() {
        if (!state.allGranted()) onShow()
        launcher.launch(permissions.toTypedArray())
    }
}

/**
 * The location prompt as MapLocationScreen asks for it: the answer goes through the first commit's
 * LocationPickerActions kind 4 (a [permission.PermissionResult]) to [onPermissionRequestResult]; a
 * refusal that may be explained shows [rationale].
 */
@androidx.compose.runtime.Composable
fun MapLocationLauncher(
    permissions: List<String>,
    rationale: permission.PermissionRationale,
    onPermissionDialogShow: () -> Unit,
    onPermissionRequestResult: (permission.PermissionResult) -> Unit,
): LocationPermissionLauncher {
    val context = androidx.compose.ui.platform.LocalContext.current
    val state = androidx.compose.runtime.remember(permissions) { PermissionsState(context, permissions) }
    val asked = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val answered = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val onAnswer = androidx.compose.runtime.rememberUpdatedState(onPermissionRequestResult)
    val onResult = { result: permission.PermissionResult ->
        state.answers.intValue++
        if (result.shouldShowRationale) rationale.show(context)
        onAnswer.value(result)
    }
    val actions = app.map2.LocationPickerActions(onResult, asked, answered, context, 4)
    val launcher = androidx.activity.compose.rememberLauncherForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()
    ) { actions(it) }
    return androidx.compose.runtime.remember(state, launcher) { LocationPermissionLauncher(state, launcher, permissions, onPermissionDialogShow) }
}

/** The optimised build's Composer calls in the place list's lowered bodies. */
fun androidx.compose.runtime.Composer.skipping(): Boolean = skipping
fun androidx.compose.runtime.Composer.endReplaceableGroup(node: Boolean) = if (node) endNode() else endReplaceableGroup()

/** `items(count, key, contentType, itemContent)` with the item's body as a composable lambda. */
fun androidx.compose.foundation.lazy.LazyListScope.addItems(
    count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?,
    itemContent: @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit,
) = items(count, key, contentType, itemContent)

/** A place row's body for the item at [index]. */
@androidx.compose.runtime.Composable
fun PlaceItemContent.invoke(index: Int) = invoke(null, index, androidx.compose.runtime.currentComposer, 0)

/** A place row's click (kind 0): hands the row's place to [onSelect]. */
@Suppress("UNCHECKED_CAST")
class ItemActionLambda(val kind: Int, val onSelect: Function1<*, *>?, val place: Any?) : () -> Unit {
    override fun invoke() { (onSelect as Function1<Any?, Any?>?)?.invoke(place) }
}

/** The place row's text parts. */
object PlaceTexts {
    /** The distance followed by the separator, before the address parts. */
    @JvmStatic fun join(text: String, separator: String): String = text + separator
}

/** The search panel's list (PlaceDetailContent case 0) is the first commit's [PlaceListContent]. */
@Suppress("UNCHECKED_CAST")
fun PlaceListBuilder(places: List<*>?, query: String?, hasFooter: Boolean, topInset: Float, selected: com.dortefen.service.api.location.PlaceInfo?,
                     onSelect: Function1<*, *>?): (androidx.compose.foundation.lazy.LazyListScope) -> Unit =
    PlaceListContent(places.orEmpty() as List<Any>, query ?: "", hasFooter, topInset, selected, onSelect as (com.dortefen.service.api.location.PlaceInfo) -> Unit)

/** LazyColumn with its content as an untyped lambda. */
@Suppress("UNCHECKED_CAST")
fun widgets.LazyLists.lazyColumn(
    modifier: androidx.compose.ui.Modifier?, state: androidx.compose.foundation.lazy.LazyListState?,
    contentPadding: androidx.compose.foundation.layout.PaddingValues?, reverseLayout: Boolean,
    verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical?, horizontalAlignment: androidx.compose.ui.Alignment.Horizontal?,
    flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?, userScrollEnabled: Boolean, content: Function1<*, *>?,
    composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
) = lazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled,
    content as (androidx.compose.foundation.lazy.LazyListScope) -> Unit, composer, changed, defaults)

/** TextStyle(color, fontSize, fontWeight, …) with the colour and the size packed. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun ParagraphParams(color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?, letterSpacing: Long, p4: Any?,
                    textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: Any?, mask: Int): androidx.compose.ui.text.TextStyle =
    app.compose.ParagraphParams(androidx.compose.ui.graphics.Color(color.toULong()), androidx.compose.ui.unit.TextUnit(fontSize), fontWeight,
        letterSpacing, p4, textAlign, textDirection, lineHeight, textIndent, mask)

/** A column child's share of the room left (ColumnScope.weight). */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun app.format.HashHelper.weight(modifier: androidx.compose.ui.Modifier, weight: Float): androidx.compose.ui.Modifier =
    with(androidx.compose.foundation.layout.ColumnScopeInstance) { modifier.weight(weight) }

/** The detail card's click (Modifier.clickable); the Long and the mask are the unused indication slots. */
object PlaceCardModifiers {
    @JvmStatic fun clickable(modifier: androidx.compose.ui.Modifier, unused: Long, onClick: Function0<*>?, defaults: Int): androidx.compose.ui.Modifier =
        modifier.clickable { onClick?.invoke() }
}

/** TextFieldDefaults.text with a text that may be null (shown empty). */
fun app.ui.compose.TextFieldDefaults.text(
    text: String?, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, fontStyle: androidx.compose.ui.text.font.FontStyle?,
    fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
    textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: androidx.compose.ui.text.style.TextAlign?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: androidx.compose.ui.text.TextStyle?,
    composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
) = text(text ?: "", modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
    overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)

// Members the hub MapEventHandler calls on library and app types under the names it uses.

/** SoftwareKeyboardController.hide() (kind 4). */
internal fun androidx.compose.ui.platform.SoftwareKeyboardController.a() = hide()

/** FocusOwnerImpl's clearFocus(force) (kind 4: focus direction 8, Exit). */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal fun androidx.compose.ui.focus.FocusOwnerImpl.a(direction: Int, force: Boolean, refresh: Boolean) = clearFocus(force)

/** FocusInteraction.Unfocus.focus (kind 11). */
internal val androidx.compose.foundation.interaction.FocusInteraction.Unfocus.a get() = focus

/** Preferences.get(key) (the last kind). */
internal fun androidx.datastore.preferences.core.Preferences.c(key: androidx.datastore.preferences.core.Preferences.Key<*>) = get(key)

/** A lazy grid's scroll position (internal in the library; kind 9): [c] the first visible item, [e] its offset. */
class GridScrollPosition(state: androidx.compose.foundation.lazy.grid.LazyGridState) {
    val c = IntValue(state.firstVisibleItemIndex)
    val e = IntValue(state.firstVisibleItemScrollOffset)
}

class IntValue(private val value: Int) {
    fun d() = value
}

internal val androidx.compose.foundation.lazy.grid.LazyGridState.a get() = GridScrollPosition(this)

/** LazyGridState.scrollToItem(index) (kind 9). */
internal suspend fun androidx.compose.foundation.lazy.grid.LazyGridState.Companion.i(state: androidx.compose.foundation.lazy.grid.LazyGridState, index: Int) =
    state.scrollToItem(index)

/** A colour's packed value as the ripple node (kind 1) reads it from c1.w_2, which holds Color's statics, none its own: unspecified. */
internal val c1.w_2.a: Long get() = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()

/** The city picker's state with a location row message (kind 3): its locationText. */
internal fun app.chat.startup.PageListSelectorState.copy(message: String) = copy(locationText = message)

/*
 * Routes map events to callbacks through one Function1 that branches on caseIndex; the two public
 * constructors set it to 0 or 1 and store their six arguments in the same shared slots. Case 0
 * takes a LoadResult and reports its success flag to the ready callback. It then animates the
 * camera to the stored LatLng whether or not loading succeeded. Case 1 takes a MapViewHost and
 * launches a MapLoadTask in the stored scope, keeping the job in a MutableState so it launches
 * only while that slot is still null.
 */
package map.location

import com.google.android.gms.maps.model.LatLng
import coroutines.CoroutineBuilders
import app.notify.CoroutineStart
import app.notify.UploadJob
import mapview.MapViewHost
import maps.CameraState
import maps.MapUpdaterState as MapAsyncLoader
import maps.MapClickListeners as MapItemListener
import maps.MapLoadTask
import maps.MapLocationScreenKt
import result.LoadResult
import runtime.CompositionContext
import runtime.MutableState
import runtime.StateValue
import app.coroutine.internal.CoroutineContextHolder

@Suppress("UNCHECKED_CAST")
class MapReadyCallback private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val `$scope`: CoroutineContextHolder?,
    @JvmField val `$onMapReadyState`: Any?,
    @JvmField val `$locationLatLng`: Any?,
    @JvmField val `$cameraPositionState`: Any?,
    @JvmField val `$moveCameraJob`: Any?,
    @JvmField val `$mapInputState`: Any?,
) : Function1<Any?, Unit> {

    /**
     * Case 1 stores mapLoader, parentComposition, listener, subcompositionJob and content in
     * `$onMapReadyState`, `$locationLatLng`, `$cameraPositionState`, `$moveCameraJob` and
     * `$mapInputState`, which invoke casts back to these types.
     */
    constructor(
        scope: CoroutineContextHolder?,
        mapLoader: MapAsyncLoader?,
        parentComposition: CompositionContext?,
        listener: MapItemListener?,
        subcompositionJob: MutableState<*>?,
        content: MutableState<*>?,
    ) : this(1, scope, mapLoader, parentComposition, listener, subcompositionJob, content)

    /**
     * Case 0 stores onFailed as `$moveCameraJob` and onLocated as `$mapInputState`; invoke calls
     * them as a zero-argument and a two-argument function.
     */
    constructor(
        onMapReadyState: Function1<*, *>?,
        locationLatLng: LatLng?,
        scope: CoroutineContextHolder?,
        cameraPositionState: CameraState?,
        onFailed: Function0<*>?,
        onLocated: Function2<*, *, *>?,
    ) : this(0, scope, onMapReadyState, locationLatLng, cameraPositionState, onFailed, onLocated)

    override fun invoke(p1: Any?) {
        if (caseIndex == 0) {
            val it = p1 as LoadResult
            val isLoaded = it.success
            (`$onMapReadyState` as Function1<Any?, Any?>).invoke(isLoaded)
            val baiduLatLng = `$locationLatLng` as LatLng?
            val scope = `$scope`
            val baiduMapState = `$cameraPositionState` as CameraState?
            if (isLoaded) {
                MapLocationScreenKt.animateCameraTo(scope, baiduLatLng, baiduMapState)
                (`$mapInputState` as Function2<Any?, Any?, Any?>).invoke(baiduLatLng, true)
            } else {
                (`$moveCameraJob` as Function0<Any?>).invoke()
                MapLocationScreenKt.animateCameraTo(scope, baiduLatLng, baiduMapState)
            }
        } else {
            val baiduView = p1 as MapViewHost
            // Case 1 needs a scope; a null one throws here before any state is read.
            val scope2 = `$scope`!!
            val baiduMap = `$onMapReadyState` as MapAsyncLoader?
            val compositionContext = `$locationLatLng` as CompositionContext?
            val baiduMapState2 = `$cameraPositionState` as MapItemListener?
            val moveCameraJob = `$moveCameraJob` as MutableState<Any?>
            val mapInputState: StateValue = `$mapInputState` as MutableState<*>
            // Start the map job only once.
            if (moveCameraJob.value as UploadJob? == null) {
                // The task receives the content state's current value, not the state holder
                // itself.
                val mapInputState2 = mapInputState.value as Function2<*, *, *>?
                moveCameraJob.value = CoroutineBuilders.launch(
                    scope2,
                    null,
                    CoroutineStart.UNDISPATCHED,
                    MapLoadTask(baiduView, baiduMapState2, compositionContext, baiduMap, mapInputState2, null),
                    1,
                )
            }
        }
    }
}

/*
 * Serves as one two-argument function whose id selects a Koin definition, a map state saver, a
 * marker node setter or a coroutine context fold step. Ids 0 to 2 build a RegionRepository, a
 * WebNavigationComposable for the core/common route and a WebPageState from the scope's Context.
 * Ids 24 to 28 and the default take the running value first and one CoroutineContext.Element
 * second, the shape CoroutineContext.fold expects.
 */
package app.connect

import android.app.Application
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Offset
import app.chat.dialog.RegionRepository
import app.web.WebPageState
import app.pelmeto.WebNavigationComposable
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MarkerNode
import com.google.maps.android.compose.MarkerState
import com.ok.intl.feature.web.navigation.CommonWebParams
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// The map cases save the camera and marker states and pass a marker node's values to its Marker.
class DispatchLambda(@JvmField val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when (id) {
            0 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                // Each call makes a new RegionRepository.
                RegionRepository()
            }
            1 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                // The route is always "core/common", paired with the CommonWebParams serializer.
                WebNavigationComposable("core/common", CommonWebParams.serializer())
            }
            2 -> {
                val scope = arg1 as Scope
                arg2 as ParametersHolder
                // Reads the Context from the same Koin scope, so a Context definition must be
                // available there or get fails.
                val context: Context = scope.get(Context::class, null, null)
                // Koin's Android context is the Application.
                WebPageState(context as Application)
            }
            3 -> {
                arg1 as SaverScope
                val state = arg2 as CameraPositionState
                // The saved CameraPosition carries target, zoom, tilt and bearing together.
                state.position
            }
            // Cases 4 to 12 and 19 to 22 pass one value of the marker node to its Marker.
            4 -> {
                val node = arg1 as MarkerNode
                // A null descriptor gives the default icon.
                node.marker.setIcon(arg2 as BitmapDescriptor?)
                Unit
            }
            5 -> {
                val node = arg1 as MarkerNode
                val offset = arg2 as Offset
                // The offset holds fractions of the icon, not pixels; example: Offset(0.5f, 0f)
                // anchors the info window at the icon's top centre.
                node.marker.setInfoWindowAnchor(offset.x, offset.y)
                Unit
            }
            6 -> {
                val node = arg1 as MarkerNode
                node.marker.position = arg2 as LatLng
                Unit
            }
            7 -> {
                val node = arg1 as MarkerNode
                // Rotation is in degrees clockwise about the anchor.
                node.marker.rotation = arg2 as Float
                Unit
            }
            8 -> {
                val node = arg1 as MarkerNode
                node.marker.snippet = arg2 as String?
                // A shown info window is shown again, so it picks up the new text.
                if (node.marker.isInfoWindowShown) {
                    node.marker.showInfoWindow()
                }
                Unit
            }
            9 -> {
                val node = arg1 as MarkerNode
                // Passes arg2 through without a cast; any tag is accepted.
                node.marker.tag = arg2
                Unit
            }
            10 -> {
                val node = arg1 as MarkerNode
                // As with the snippet, a shown info window is shown again to pick up the new
                // title.
                node.marker.title = arg2 as String?
                if (node.marker.isInfoWindowShown) {
                    node.marker.showInfoWindow()
                }
                Unit
            }
            11 -> {
                val node = arg1 as MarkerNode
                node.marker.isVisible = arg2 as Boolean
                Unit
            }
            12 -> {
                val node = arg1 as MarkerNode
                // Markers with a higher zIndex draw above lower ones.
                node.marker.zIndex = arg2 as Float
                Unit
            }
            // Cases 13 to 18 set fields of the MarkerNode itself, not of its Marker; cases 17 and
            // 18 also accept null.
            13 -> {
                val node = arg1 as MarkerNode
                node.onMarkerClick = arg2 as (Marker) -> Boolean
                Unit
            }
            14 -> {
                val node = arg1 as MarkerNode
                node.onInfoWindowClick = arg2 as (Marker) -> Unit
                Unit
            }
            15 -> {
                val node = arg1 as MarkerNode
                node.onInfoWindowClose = arg2 as (Marker) -> Unit
                Unit
            }
            16 -> {
                val node = arg1 as MarkerNode
                node.onInfoWindowLongClick = arg2 as (Marker) -> Unit
                Unit
            }
            17 -> {
                val node = arg1 as MarkerNode
                node.infoContent = arg2 as (@Composable (Marker) -> Unit)?
                Unit
            }
            18 -> {
                val node = arg1 as MarkerNode
                node.infoWindow = arg2 as (@Composable (Marker) -> Unit)?
                Unit
            }
            19 -> {
                val node = arg1 as MarkerNode
                // Alpha runs from 0, fully transparent, to 1, opaque.
                node.marker.alpha = arg2 as Float
                Unit
            }
            20 -> {
                val node = arg1 as MarkerNode
                val offset = arg2 as Offset
                // Fractions of the icon as in case 5; example: Offset(0.5f, 1f) pins the icon's
                // bottom centre to the position.
                node.marker.setAnchor(offset.x, offset.y)
                Unit
            }
            21 -> {
                val node = arg1 as MarkerNode
                node.marker.isDraggable = arg2 as Boolean
                Unit
            }
            22 -> {
                val node = arg1 as MarkerNode
                node.marker.isFlat = arg2 as Boolean
                Unit
            }
            23 -> {
                arg1 as SaverScope
                val state = arg2 as MarkerState
                // The marker state is saved as its LatLng alone.
                state.position
            }
            24 -> {
                // Returns the Boolean unchanged for any element, so a fold with this step gives
                // back its start value.
                val flag = arg1 as Boolean
                arg2 as CoroutineContext.Element
                flag
            }
            // An element whose key is already in the context replaces the old one.
            25 -> {
                (arg1 as CoroutineContext) + (arg2 as CoroutineContext.Element)
            }
            // Same step as case 25.
            26 -> {
                (arg1 as CoroutineContext) + (arg2 as CoroutineContext.Element)
            }
            27 -> {
                val count = arg1 as Int
                arg2 as CoroutineContext.Element
                // Counts every element; example: starting at 0 over three elements gives 3.
                count + 1
            }
            28 -> {
                // Counts thread-context elements; a zero count keeps the element itself.
                val element = arg2 as CoroutineContext.Element
                // Other elements pass the accumulator through; example: 5 stays 5.
                var result = arg1
                if (element is ThreadContextElement<*>) {
                    // A non-Int accumulator counts as 1, so the first such element after it yields 2.
                    val count = (arg1 as? Int) ?: 1
                    result = if (count == 0) element else count + 1
                }
                result
            }
            else -> {
                // Keeps the first thread-context element found.
                val found = arg1 as ThreadContextElement<*>?
                val element = arg2 as CoroutineContext.Element
                // Elements that are not ThreadContextElement and come before the first match leave
                // the result null.
                found ?: if (element is ThreadContextElement<*>) element else null
            }
        }
    }
}

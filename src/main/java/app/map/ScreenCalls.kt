// The bodies of these names are not in the tree: nothing in it defines them. Each is written minimal, in the
// lowered shape its caller (a restart hub's kind) uses, and draws nothing.

package app.map

/** ParamsLambda kinds 5 and 6: the map location screen and the location picker. */
object CursorColumnUtils {
    @JvmStatic fun MapLocationScreen(onBack: Function0<*>?, viewModel: app.map2.MapLocationViewModel?, state: app.map.state.MapLocationState?, composer: androidx.compose.runtime.Composer, changed: Int) {}
    @JvmStatic fun LocationPicker(onBack: Function0<*>?, onPick: Function1<*, *>?, state: app.map.state.LocationPickerState?, composer: androidx.compose.runtime.Composer, changed: Int) {}
}

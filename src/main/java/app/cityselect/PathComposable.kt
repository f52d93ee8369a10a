package app.cityselect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import app.ui.util2.SearchTipsConverter
import kotlinx.serialization.KSerializer
import network.BundleOptions
import network.SerializableRoute
import network.ActionRouteHolder
import nav.params.CommonParams

/**
 * PathComposable
 *
 * 路由页面的 Composable 实现
 */
class PathComposable(
    routeKey: String,
    serializer: KSerializer<*>,
    routeName: String,
    options: BundleOptions,
    routeHolder: ActionRouteHolder
) : SerializableRoute(routeKey, serializer, routeName, options, routeHolder) {
    @Composable
    override fun render(pathName: String, argument: Any?, commonParams: CommonParams) {
        // The remembered scope survives recomposition and is cancelled when this content leaves
        // composition.
        val scope = rememberCoroutineScope()
        var bundle = HashMap<String, String>();
        SearchTipsConverter.PermissionGate();
    }
}

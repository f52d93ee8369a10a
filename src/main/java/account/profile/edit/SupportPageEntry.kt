package account.profile.edit

import androidx.compose.runtime.Composable
import app.compose.util.AccountSettingsScreen
import com.ok.intl.login.settings.account.SupportParams
import kotlinx.serialization.KSerializer
import nav.params.CommonParams
import nav.params.CommonParamsHolder
import network.BundleOptions
import network.SerializableRoute

class SupportPageEntry(
    pathName: String,
    serializer: KSerializer<*>,
    label: String,
    options: BundleOptions,
    holder: CommonParamsHolder,
    flags: Int,
) : SerializableRoute(pathName, serializer, label, options, holder, flags) {
    @Composable
    override fun RenderPage(pathName: String, route: Any, commonParams: CommonParams) {
        // The route must be a SupportParams; any other type throws ClassCastException here. The
        // pathName and commonParams arguments are not used.
        AccountSettingsScreen(route as SupportParams, null)
    }
}

package account.profile.edit

import androidx.compose.runtime.Composable
import app.compose.util.AccountSettingsScreen
import com.ok.intl.login.settings.account.SupportParams
import kotlinx.serialization.KSerializer
import nav.params.CommonParams
import network.SerializableRoute

class SupportPageEntry(
    url: String,
    serializer: KSerializer<SupportParams>,
) : SerializableRoute<SupportParams>(url, serializer) {
    @Composable
    override fun Content(pathName: String, params: SupportParams?, commonParams: CommonParams) {
        // Without params the entries have no links. The pathName and commonParams arguments are
        // not used.
        AccountSettingsScreen(params, null)
    }
}

package account.profile.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.AppServices
import com.ok.intl.R
import kotlinx.coroutines.launch
import nav.params.CommonParams
import network.SerializableRoute

/**
 * Account settings (`core/accountSettings`, opened behind the login gate): Log out ends the session
 * through the login service and goes back. [hostName] names the page.
 */
class ProfileDestination(url: String, val hostName: String) : SerializableRoute<Any?>(url) {
    @Composable
    override fun Content(pathName: String, params: Any?, commonParams: CommonParams) {
        val scope = rememberCoroutineScope()
        LaunchedEffect(Unit) { SettingsShowAction().handle() }
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.brick_wall_setting_log_out), modifier = Modifier.fillMaxWidth().clickable {
                scope.launch {
                    LogoutClickAction().handle()
                    // getLoginState performs the logout.
                    AppServices.restClient.getLoginState()
                    AppServices.resourceProvider.submit()
                }
            }.padding(16.dp))
        }
    }
}

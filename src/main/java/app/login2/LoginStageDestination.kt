package app.login2

import androidx.compose.runtime.Composable
import com.ok.intl.login.StageParams
import kotlinx.serialization.KSerializer
import network.SerializableRoute
import nav.params.CommonParams

class LoginStageDestination(
    url: String,
    serializer: KSerializer<StageParams>,
    val hostName: String
) : SerializableRoute<StageParams>(url, serializer) {
    @Composable
    override fun Content(pathName: String, params: StageParams?, commonParams: CommonParams) {
        // Opened without params (as LoginRunner does), the screen starts at the login stage.
        val typedParams = params ?: StageParams()
        LoginStageRoute(typedParams, null)
    }
}

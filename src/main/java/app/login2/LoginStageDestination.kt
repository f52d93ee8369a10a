package app.login2

import androidx.compose.runtime.Composable
import app.chat.compose.ChatComposeHelpers
import com.ok.intl.login.StageParams
import kotlinx.serialization.KSerializer
import network.BundleOptions
import network.SerializableRoute
import nav.params.CommonParams
import nav.params.CommonParamsHolder

class LoginStageDestination(
    path: String,
    serializer: KSerializer<*>,
    name: String,
    options: BundleOptions,
    holder: CommonParamsHolder,
    flags: Int
) : SerializableRoute(path, serializer, name, options, holder, flags) {
    @Composable
    override fun Content(pathName: String, params: Any?, commonParams: CommonParams) {
        // This cast is unchecked. Any params that are not StageParams, including null, throw
        // ClassCastException.
        val typedParams = params as StageParams
        ChatComposeHelpers.LoginStageRoute(typedParams, null)
    }
}

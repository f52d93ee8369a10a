package pririvia

import androidx.compose.runtime.Composable
import app.chat.compose.ScreenFlashUtils
import kotlinx.serialization.KSerializer
import nav.params.CommonParams
import nav.params.CommonParamsHolder
import network.BundleOptions
import network.SerializableRoute

/**
 * Every constructor value goes straight to SerializableRoute unchanged.
 */
class RoutePlaceholder(
    name: String,
    serializer: KSerializer<*>?,
    key: String,
    bundleOptions: BundleOptions?,
    commonParams: CommonParamsHolder?,
    type: Int
) : SerializableRoute(
    name,
    serializer,
    key,
    bundleOptions,
    commonParams,
    type
) {
    /**
     * Ignores pathName, parameters and commonParams and always shows ScreenFlash(null).
     */
    @Composable
    override fun Content(
        pathName: String,
        parameters: Any?,
        commonParams: CommonParams?
    ) {
        ScreenFlashUtils.ScreenFlash(null)
    }
}

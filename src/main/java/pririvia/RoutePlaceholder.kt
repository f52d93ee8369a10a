package pririvia

import androidx.compose.runtime.Composable
import app.chat.compose.ScreenFlashUtils
import nav.params.CommonParams
import network.SerializableRoute

/**
 * The map card page (`core/mapDetail`); built by app/di4/DefinitionFactory kind 19. The url goes
 * straight to SerializableRoute unchanged.
 */
class RoutePlaceholder(
    url: String
) : SerializableRoute<Any?>(
    url
) {
    /**
     * Ignores pathName, parameters and commonParams and always shows ScreenFlash(null).
     */
    @Composable
    override fun Content(
        pathName: String,
        parameters: Any?,
        commonParams: CommonParams
    ) {
        ScreenFlashUtils.ScreenFlash(null)
    }
}

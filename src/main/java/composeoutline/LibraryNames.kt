package composeoutline

import androidx.compose.runtime.Composer
import composeruntime.end

// Compose runtime outlined calls (androidx.compose.runtime.Composer) under the names the app's files use.

object ComposerOutlines {
    /** end(isNode) of the current group, startReplaceGroup(key) of the next, and its remembered value. */
    @JvmStatic
    fun endAndStartReplaceGroup(key: Int, composer: Composer, isNode: Boolean): Any? {
        composer.end(isNode)
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}

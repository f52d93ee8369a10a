package composeutil

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import styles.StyleKit

// Compose colorResource and the page's main button under the renamed names the app's files use.

object ComposeUtils {
    /** colorResource(id), packed (styles.StyleKit.colorResource). */
    @JvmStatic fun colorResource(id: Int, composer: Composer): Long = StyleKit.colorResource(id, composer)

    /** The page's main button (styles.StyleKit.PrimaryButton). */
    @JvmStatic fun primaryButton(changed: Int, composer: Composer, modifier: Modifier, text: String, onClick: Function0<*>, enabled: Boolean) =
        StyleKit.PrimaryButton(changed, composer, modifier, text, onClick, enabled)
}

object NodeEnds {
    /** Ends the open layout nodes, innermost first, one for each flag set. */
    @JvmStatic fun endNodes(composer: Composer, vararg nodes: Boolean) = nodes.forEach { if (it) composer.endNode() }
}

/*
 * Draws the chat content inside the padding the page scaffold hands in, with that padding applied
 * to the given modifier.
 */
package scaffoldcontent

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.ChatPageViewModel
import app.util6.CommonHelpers

/** The chat page scaffold's content: the chat content inside the scaffold's padding. */
class ChatScaffoldContent(kind: Int, private val viewModel: ChatPageViewModel, private val modifier: Modifier) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // This skips only when bit 0 is clear, bits 1 and 4 are set, and the composer allows
        // skipping. Example: changed 18 gives 18 and 19 = 18, which may skip; changed 19 gives 19,
        // which draws.
        if (changed and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        CommonHelpers.showChatContent(viewModel, modifier.padding(padding), composer, 0)
    }
}

/*
 * A help entry that, when run, copies its mutable text to the clipboard as a text clip.
 */
package app.help

import android.content.Context
import app.text.TextClip
import app.util.ClipboardHelper

class CopyTextHelpItem(
    titleRes: Int,
    items: List<HelpItemBase>?
) : HelpItemBase(titleRes, items) {

    var text: String? = null

    override suspend fun run(context: Context) {
        ClipboardHelper.copy(TextClip.from(text))
    }
}

package app.chat3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * A card's content handed on to the slot that draws it (kind 3: chat/card/compose/CardScaffoldContent's
 * bubble content). The first commit names the class only at its callers: the content is drawn as it is.
 */
class ComposeLambdaAdapter(val content: ComposableLambda, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        content.invoke(composer, changed)
    }
}

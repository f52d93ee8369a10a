package chat

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** The option buttons app/region/LazyListContent draws its language list with. */
object ChatInputBar {
    /** ComposeCallAdapter's default kind: the chat input bar; its body is not in the tree: draws nothing. */
    @JvmStatic fun Content(modifier: androidx.compose.ui.Modifier?, onFirst: Function0<*>?, onSecond: Function0<*>?, onThird: Function0<*>?, composer: androidx.compose.runtime.Composer, changed: Int) {}
    /**
     * One option: [label] at [fontSize] in [textColor] on a button [width] dp wide outlined in
     * [borderColor], extended by [modifier]; a tap runs [onClick].
     */
    @Composable
    fun OptionButton(width: Float, label: String, fontSize: TextUnit, modifier: Modifier?, textColor: Color, borderColor: Color, onClick: () -> Unit) {
        OutlinedButton(onClick, (modifier ?: Modifier).width(width.dp).padding(4.dp), border = BorderStroke(1.dp, borderColor)) {
            Text(label, color = textColor, fontSize = fontSize)
        }
    }
}

/*
 * Provides the code stage's top-bar parts as static functions that take an explicit Composer. Each
 * drawing function wraps its body in a composable lambda, casts it to the lowered (Composer, Int)
 * form and runs it at once on the caller's composer. The changed value passed to the lambda is
 * always 1.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package topbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.filled.Close

/**
 * Title reads [top] as dp, so a top of 24f places the heading 24 dp below the bar. A null text
 * shows as empty.
 */
object TopBars {
    /** Nothing follows the form's scroll in this bar. */
    @JvmStatic fun ScrollEffect(state: ScrollState, composer: Composer, changed: Int) = Unit

    /** Back and close, at the page's top. */
    @JvmStatic fun BackCloseBar(onBack: Function0<*>, onClose: Function0<*>, modifier: Modifier?, composer: Composer, changed: Int) =
        (@Composable {
            // A null modifier falls back to the bare Modifier, so the row always gets its 16 dp
            // padding.
            Row((modifier ?: Modifier).padding(16.dp)) {
                // The 16 dp end padding keeps the back mark's tap area apart from the close mark
                // next to it.
                Text("<", Modifier.clickable { onBack.invoke() }.padding(end = 16.dp))
                Text("x", Modifier.clickable { onClose.invoke() })
            }
        } as (Composer, Int) -> Unit)(composer, 1)

    /** The stage's title. */
    @JvmStatic fun Title(text: String?, top: Float, composer: Composer, changed: Int, defaults: Int) =
        (@Composable { Text(text.orEmpty(), Modifier.padding(top = top.dp), fontSize = 24.sp) } as (Composer, Int) -> Unit)(composer, 1)
}

/** A top bar's action icon (SelectorLambda.topBarActions): a close mark. */
object TopBarSingletons {
    /**
     * The icon is held as a field of the object, so every caller reuses the same lambda instance
     * instead of building one per composition.
     */
    @JvmField val iconContent: @Composable () -> Unit = {
        androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Close, null)
    }
}

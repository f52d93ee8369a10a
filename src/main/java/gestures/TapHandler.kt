/*
 * Wraps a tap callback as the factory that Modifier.composed takes. Invoking it adds a
 * pointerInput keyed on Unit that runs detectTapGestures with that callback, so recomposition
 * doesn't restart the detector.
 */
@file:Suppress("UNCHECKED_CAST")

package gestures

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput

/** Modifier.pointerInput(Unit) { detectTapGestures(onTap) }, as the lowered factory Modifier.composed takes. */
class TapHandler(kind: Int, private val onTap: Function1<*, *>, completion: Any?) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.pointerInput(Unit) { detectTapGestures(onTap = onTap as (Offset) -> Unit) }
}

/*
 * Wraps Compose resource and material3 calls for lowered callers, each invoking a @Composable
 * lambda cast to take (Composer, Int) at once with the given composer.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package styles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.graphics.toArgb

object StyleKit {
    /**
     * Returns the colour's packed Color.value (a ULong) converted to Long, so the bits stay the
     * same.
     */
    @JvmStatic fun colorResource(id: Int, composer: Composer): Long =
        (@Composable { colorResource(id).value.toLong() } as (Composer, Int) -> Long)(composer, 0)

    /**
     * True only for the two Int extremes, for example Int.MAX_VALUE (2147483647); any other value,
     * zero included, gives false.
     */
    @JvmStatic fun isMinOrMaxInt(value: Int): Boolean = value == Int.MIN_VALUE || value == Int.MAX_VALUE

    /** The page's main button. */
    @JvmStatic fun PrimaryButton(changed: Int, composer: Composer, modifier: Modifier, text: String, onClick: Function0<*>, enabled: Boolean) =
        (@Composable { Button({ onClick.invoke() }, modifier.fillMaxWidth(), enabled) { Text(text) } } as (Composer, Int) -> Unit)(composer, 1)
}

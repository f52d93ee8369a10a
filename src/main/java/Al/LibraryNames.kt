package Al

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource

// Compose runtime-saveable / ui-res library API under the renamed names the app's files use (a_2 is an R8-merged holder).

object a_2 {
    /** Lowered rememberSaveable(vararg inputs, saver, key, init); `defaults` bit 2 = saver, bit 4 = key defaulted. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun d0(
        inputs: Array<out Any?>, saver: Saver<*, *>?, key: String?, init: Function0<Any?>,
        composer: Composer, changed: Int, defaults: Int,
    ): Any? = (@Composable {
        rememberSaveable<Any>(
            *inputs,
            saver = if (defaults and 2 != 0 || saver == null) autoSaver() else saver as Saver<Any, out Any>,
            key = if (defaults and 4 != 0) null else key,
            init = init as () -> Any,
        )
    } as (Composer, Int) -> Any?)(composer, 1)

    /** Lowered stringResource(id). */
    @JvmStatic fun K(id: Int, composer: Composer): String =
        (@Composable { stringResource(id) } as (Composer, Int) -> String)(composer, 1)
}

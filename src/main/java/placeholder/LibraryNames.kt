package placeholder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The error pop-up's top placeholder (ok/feature/lambda/PopDialogContent kind 0). It is
// app/ui/ChatComposeUtils.kt's EmptyPlaceholder (a 60 dp row):
// an empty row of that height.

object Placeholders {
    @JvmStatic fun EmptyPlaceholder(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        (@Composable { Box((modifier ?: Modifier).height(60.dp)) } as (Composer, Int) -> Unit)(composer, 1)
}

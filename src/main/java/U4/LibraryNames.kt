package U4

// Coil Compose library API (coil.compose) under the renamed names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

typealias C_2 = coil.compose.SubcomposeAsyncImageScope
typealias SubcomposeAsyncImageScope = coil.compose.SubcomposeAsyncImageScope
typealias q_2 = coil.compose.AsyncImagePainter
typealias f_2 = coil.compose.AsyncImagePainter.State.Empty
typealias h_2 = coil.compose.AsyncImagePainter.State.Loading
typealias i_2 = coil.compose.AsyncImagePainter.State.Success
typealias g_2 = coil.compose.AsyncImagePainter.State.Error

object s_2 {
    /** rememberAsyncImagePainter(model) with every optional parameter defaulted. */
    @JvmStatic fun i(model: Any?, composer: Composer): coil.compose.AsyncImagePainter =
        (@Composable { coil.compose.rememberAsyncImagePainter(model) } as (Composer, Int) -> coil.compose.AsyncImagePainter)(composer, 1)
}

@file:Suppress("UNCHECKED_CAST")

package tags

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dispatch9.StoreViewModel
import org.koin.androidx.compose.koinViewModel

object TagViews {
    /**
     * The home page's category row (ComposeSwitchLambda kind 6, which ok/feature/lambda/SwitchLambda's
     * home grid places): ReactUtils.ItemList, the same (view model, modifier, text, list) shape as
     * ComposeCallAdapter case 10 restarts it, with the page's StoreViewModel when none is given. The home
     * grid hands its feed key (the page state's uniqueId) as [title]: it names no title, so the row has none.
     */
    @JvmStatic fun TagList(viewModel: StoreViewModel?, modifier: Modifier, title: String?, items: List<*>?, composer: Composer, changed: Int) =
        (@Composable {
            app.util5.ReactUtils.ItemList(viewModel ?: koinViewModel<StoreViewModel>(), modifier, null, items.orEmpty(), androidx.compose.runtime.currentComposer, 0)
        } as (Composer, Int) -> Unit)(composer, 1)
}

package app.more.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ok.intl.R
import com.ok.intl.feature.main.screen.more.CateItem

/**
 * A category list's header row (app/dispatch9/LambdaDispatcher kind 20), as the lowered
 * (LazyItemScope, Composer, changed) item body. Kind 0: one breadcrumb, an ancestor of the shown
 * level; tapping it goes back to that level. Kind 1: the title of the level shown. The top level
 * has no name and reads "All categories". Drawn as the core/allCategory page (PlaceholderItem) draws them.
 */
class CategoryItemContent(private val kind: Int, private val item: CateItem, private val viewModel: CategoryListViewModel) :
    (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (@Composable {
            if (kind == 0) {
                Text(item.name.ifEmpty { stringResource(R.string.category_all) } + " ›",
                    Modifier.clickable { viewModel.updateBreadcrumbs(item) }.padding(8.dp))
            } else {
                Text(item.name.ifEmpty { stringResource(R.string.category_all) }, Modifier.padding(16.dp))
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}

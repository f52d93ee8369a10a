package app.more.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ok.intl.feature.main.screen.more.CateItem

/**
 * One category of the level shown (app/dispatch9/LambdaDispatcher kind 20), as the lowered
 * (LazyItemScope, index, Composer, changed) item body; tapping it opens its children or, for a leaf,
 * its list page (CategoryListViewModel.onCategoryClicked). Mode 0 is a sub-level (under breadcrumbs),
 * mode 1 the top level; both draw the same row.
 */
class CategoryListItemContent(private val items: List<CateItem>, private val viewModel: CategoryListViewModel, private val mode: Int) :
    (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val item = items[index]
        (@Composable {
            Text(item.name, Modifier.fillMaxWidth().clickable { viewModel.onCategoryClicked(item) }.padding(16.dp))
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}

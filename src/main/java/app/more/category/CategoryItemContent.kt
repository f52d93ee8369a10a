package app.more.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ok.intl.feature.main.screen.more.CateItem

/**
 * A category list's header row (app/dispatch9/LambdaDispatcher kind 20), as the lowered
 * (LazyItemScope, Composer, changed) item body. Kind 0: one breadcrumb, an ancestor of the shown
 * level; tapping it goes back to that level. Kind 1: the title of the level shown.
 */
class CategoryItemContent(private val kind: Int, private val item: CateItem, private val viewModel: CategoryListViewModel) :
    (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        (@Composable {
            if (kind == 0) {
                Text(item.name, Modifier.fillMaxWidth().clickable { viewModel.updateBreadcrumbs(item) }.padding(16.dp, 8.dp))
            } else {
                Text(item.name, Modifier.fillMaxWidth().padding(16.dp, 12.dp), fontWeight = FontWeight.Bold)
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}

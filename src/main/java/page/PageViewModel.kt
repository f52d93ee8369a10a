@file:Suppress("UNCHECKED_CAST")

package page

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/** A state page's view model (ComposeSwitchLambda kind 13): its title and how often it was reloaded. */
class PageViewModel : androidx.lifecycle.ViewModel() {
    val title = mutableStateOf<String?>(null)
    val reloads = mutableIntStateOf(0)

    fun reload() {
        reloads.intValue++
    }
}

/** The state page's retry (kind 1): reloads the page. */
class PageAction(private val viewModel: PageViewModel?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel?.reload()
    }
}

/** The state page's content (kind 1): the page's title. */
class PageContent(private val viewModel: PageViewModel?, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        (@Composable { Text(viewModel?.title?.value.orEmpty()) } as (Composer, Int) -> Unit)(composer, 1)
}

package app.help

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * A help entry titled [titleRes], with its child entries [items] (HelpScreenItem kind 2 draws their
 * titles). Written from its subclasses HelpScreenItem and CopyTextHelpItem, whose [run] is the
 * entry's action. As a list item body (the support page's contact-us entry, LambdaDispatcher case
 * 24) it draws [Content].
 */
abstract class HelpItemBase(val titleRes: Int, val items: List<HelpItemBase>?) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        (@Composable { Content() } as (Composer, Int) -> Unit)(composer, 0)

    /** The title as a row; a tap runs [run] through HelpItemCollectLambda. */
    @Composable
    open fun Content() {
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        Text(stringResource(titleRes), modifier = Modifier.fillMaxWidth().clickable {
            scope.launch(block = HelpItemCollectLambda(this, context))
        }.padding(16.dp))
    }

    /** The entry's action; none unless a subclass has one. */
    open suspend fun run(context: Context) {}
}

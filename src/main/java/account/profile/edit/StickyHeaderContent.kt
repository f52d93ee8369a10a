/*
 * Renders one sticky header in a lazy list as a clickable TextItem. The list calls invoke, which
 * enters the composable Content, and Content branches on kind to one of two renderers. Both
 * renderers share headerScope, which keys a remembered ScopeLauncher used as the click handler;
 * they differ only in the launcher's number and the header text.
 */
package account.profile.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.coroutine.internal.CoroutineContextHolder
import app.cursor.TextItem
import app.map2.ScopeLauncher
import app.parcel.localizedString
import com.ok.intl.R

/**
 * kind 0 renders a header without text, any other value the log-out-and-delete-account header.
 */
internal class StickyHeaderContent(
    private val headerScope: CoroutineContextHolder,
    private val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    /** The lowered item body the list calls (LambdaDispatcher case 24 hands this to the list as a ComposableLambda's block). */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        (@Composable { with(scope) { Content() } } as (Composer, Int) -> Unit)(composer, 0)

    @Composable
    fun LazyItemScope.Content() {
        // Only the exact value 0 takes the first branch; negative and any other numbers fall
        // through to the else branch.
        when (kind) {
            0 -> renderSupportHeader()
            else -> renderInfoHeader()
        }
    }

    @Composable
    fun LazyItemScope.renderSupportHeader() {
        // The header has an empty string as its text but still has a working click handler.
        TextItem(
            modifier = Modifier.clickable(
                onClick = remember(headerScope) {
                    // Because remember is keyed on headerScope, the launcher is built again only
                    // when headerScope changes, not on every recomposition.
                    ScopeLauncher(headerScope, 12)
                }
            ),
            text = ""
        )
    }

    @Composable
    fun LazyItemScope.renderInfoHeader() {
        TextItem(
            modifier = Modifier.clickable(
                onClick = remember(headerScope) {
                    // This branch passes 13 where the other branch passes 12, and it uses the same
                    // headerScope key.
                    ScopeLauncher(headerScope, 13)
                }
            ),
            text = localizedString(R.string.brick_wall_setting_log_out_and_delete_account)
        )
    }
}

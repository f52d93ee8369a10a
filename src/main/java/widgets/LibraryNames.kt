package widgets

// Compose foundation lazy-list library API (androidx.compose.foundation.lazy) under the renamed names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.padding

object LazyLists {
    /** LazyColumn as its lowered `$default` call (…, content, composer, changed, defaults). */
    @JvmStatic fun lazyColumn(
        modifier: androidx.compose.ui.Modifier?, state: androidx.compose.foundation.lazy.LazyListState?,
        contentPadding: androidx.compose.foundation.layout.PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical?,
        horizontalAlignment: androidx.compose.ui.Alignment.Horizontal?,
        flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?, userScrollEnabled: Boolean,
        content: Function1<androidx.compose.foundation.lazy.LazyListScope, Unit>,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val d = defaults
        (@Composable {
            val reverse = if (d and 8 != 0) false else reverseLayout
            androidx.compose.foundation.lazy.LazyColumn(
                modifier = if (d and 1 != 0 || modifier == null) androidx.compose.ui.Modifier else modifier,
                state = if (d and 2 != 0 || state == null) androidx.compose.foundation.lazy.rememberLazyListState() else state,
                contentPadding = if (d and 4 != 0 || contentPadding == null) androidx.compose.foundation.layout.PaddingValues(0.dp) else contentPadding,
                reverseLayout = reverse,
                verticalArrangement = if (d and 16 != 0 || verticalArrangement == null) {
                    if (!reverse) androidx.compose.foundation.layout.Arrangement.Top else androidx.compose.foundation.layout.Arrangement.Bottom
                } else verticalArrangement,
                horizontalAlignment = if (d and 32 != 0 || horizontalAlignment == null) androidx.compose.ui.Alignment.Start else horizontalAlignment,
                flingBehavior = if (d and 64 != 0 || flingBehavior == null) androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior() else flingBehavior,
                userScrollEnabled = if (d and 128 != 0) true else userScrollEnabled,
                content = content,
            )
        } as (Composer, Int) -> Unit)(composer, 1)
    }
}

/** The picker's finish button (app/compose2/ImagePickerComponents.kt PickerButton) under the name and parameters the big-image picker's ScreenContent calls it by. */
@Composable
fun PickerButton(modifier: androidx.compose.ui.Modifier, onClick: () -> Unit, selectedCount: Int, maxSelection: Int) =
    app.compose2.ImagePickerComponents.PickerButton(modifier, onClick, selectedCount, maxSelection, androidx.compose.runtime.currentComposer, 0)

/** A clickable list entry by its title (ok/feature/lambda/SwitchLambda's last kind toasts it). */
class ClickItem(@JvmField val title: String?)

/** The home grid's footer (ok/feature/lambda/SwitchLambda kind 6): app/map/MapComposeLambda kind 4, the page's load-more state. */
internal typealias FooterItem = app.map.MapComposeLambda

/** Composables of app/home/ContentLambda defined nowhere in the tree. */
object ComposeUi {
    /** Variant 0: an item selector (items, selected index, label, onClick); its body is not in the tree: draws nothing. */
    @JvmStatic fun ItemSelector(modifier: androidx.compose.ui.Modifier?, items: List<*>?, index: Int, label: String?, onClick: Function1<*, *>?, composer: Composer, changed: Int) {}
}

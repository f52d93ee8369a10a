/*
 * Composes the picker screen inside a black box padded by the scaffold insets: a photo pager over
 * the image list, a capture area, and a bottom-centred count button. Box draws its children in
 * order, so the button sits on top of the others. Callbacks are remembered per ItemsState, while
 * the list copy and gallery data are rebuilt on every recomposition.
 */
package app.auth.flow

import actions.MultiAction
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.coroutine.internal.CoroutineContextHolder
import gallery.ImageGalleryData
import app.media3.ItemsState
import handlers.MultiLambda
import widgets.PickerButton

internal class ScreenContent(
    private val finals: List<String>,
    private val uris: Int,
    private val scopeAnchorManager: ItemsState,
    private val contextHolder: CoroutineContextHolder,
    private val gridWise: Int,
    private val context: Context,
    private val primaryFonts: String,
    private val enable: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier
                .background(Color.Black, RectangleShape)
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // The fold copies finals into a new list in the same order, so [a, b] gives [a, b].
            val imageFiles = finals.fold<String, List<String>>(emptyList()) { acc, value -> acc + value }

            val galleryState = ImageGalleryData(imageFiles.size, uris, 8, imageFiles)

            val onPageChanged = androidx.compose.runtime.remember(scopeAnchorManager) { MultiLambda(scopeAnchorManager, 23) }

            // Photo pager
            PhotoPager(
                galleryState = galleryState,
                onPageChanged = onPageChanged
            )

            // Reading enable.value here subscribes this composition to that state, so a change
            // recomposes with the new flag; the local hides the field of the same name.
            val enable = enable.value

            CaptureScreen(
                contextHolder = contextHolder,
                scopeAnchorManager = scopeAnchorManager,
                maxSelection = gridWise,
                context = context,
                primaryFonts = primaryFonts,
                enabled = enable
            )

            // Selection count button
            val onDoneClick = androidx.compose.runtime.remember(scopeAnchorManager) { MultiAction(scopeAnchorManager, 29) }

            // The count is read from the manager's current selection at composition time and shown
            // against gridWise as the maximum.
            PickerButton(
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 16.dp),
                onClick = onDoneClick,
                selectedCount = scopeAnchorManager.selectedItems.value.size,
                maxSelection = gridWise
            )
        }
    }
}

/*
 * Holds two fixed composable lambdas for a SubcomposeAsyncImageScope, one showing DimmedOverlay
 * and one showing IconPlaceholder.
 */
package app.chat.image

import U4.SubcomposeAsyncImageScope
import U4.g_2
import U4.h_2
import androidx.compose.runtime.Composable
import chat.DimmedOverlay
import chat.IconPlaceholder

/**
 * SubcomposeAsyncImage 的可复用插槽集合。
 */
class SubcomposeImageSlot private constructor() {
    /**
     * The private constructor leaves these shared companion values as the only way in.
     */
    companion object {
        val successContent: @Composable SubcomposeAsyncImageScope.(h_2) -> Unit =
            { DimmedOverlay() }

        val loadingContent: @Composable SubcomposeAsyncImageScope.(g_2) -> Unit =
            { IconPlaceholder() }
    }
}

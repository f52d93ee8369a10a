/*
 * Draws the Mine screen's header as a lazy list item: a grey box holding the user row and, after
 * topPadding, a 105.5dp decorated strip. Every value is read from bodyState, so the header
 * recomposes when that state changes. Signed-in users get the post button with their post count,
 * and everyone else gets a banner image. The plain function wraps the composable as a lambda for
 * callers outside composition.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.mine.net

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.analytics3.MineListContent
import app.dispatch10.ActionDispatcher
import app.post.CreatePostButton
import app.profile.ListCopier
import app.screen.ImageButton
import app.ui.decor.HeaderBottomDecoration
import app.ui.decor.HeaderDecoration
import com.ok.intl.feature.main.screen.mine.model.MineModel.MineBodyModel

/**
 * The same modifier is applied to the user row, the strip and its button, so settings on it reach
 * all three.
 */
@Composable
fun LazyItemScope.MineHeaderItem(
    viewModel: MineListContent,
    modifier: Modifier,
    topPadding: Float,
    bodyState: State<MineBodyModel>
) {
    Box(modifier = Modifier.background(Color(0xFFF0F1F7))) {
        // A missing avatar or username becomes an empty string, and a missing isLogin counts as
        // signed out.
        val avatar = bodyState.value.headerInfo?.avatar ?: ""
        val userName = bodyState.value.headerInfo?.username ?: ""
        val isLogin = bodyState.value.isLogin ?: false

        ListCopier.UserHeader(avatar, userName, isLogin, viewModel.repository::onClickEditUser, modifier)
        Box(modifier = modifier.padding(top = topPadding.dp).height(105.5.dp)) {
            HeaderDecoration()
            HeaderBottomDecoration(Modifier.align(Alignment.BottomStart))
            // Only an explicit true shows the post button, so a null isLogin takes the banner
            // branch.
            if (bodyState.value.isLogin == true) {
                // If postCount is missing or fails to convert, the count is 0. For example, "12"
                // shows 12, while "1.2k" or a value beyond Int range shows 0.
                val count = try {
                    bodyState.value.postCount?.toInt() ?: 0
                } catch (e: Throwable) {
                    0
                }
                CreatePostButton(
                    modifier = modifier.height(90.dp),
                    count = count,
                    onClick = viewModel.repository::onClickPost,
                    onCreatePost = viewModel.repository::onCreatePostClicked
                )
            } else {
                // The url is the first banner entry's imageUrl. It is null when the banner or its
                // list is missing or empty, and defaultRes is passed alongside it.
                ImageButton(
                    modifier = modifier.height(90.dp),
                    url = bodyState.value.banner?.list?.firstOrNull()?.imageUrl,
                    defaultRes = bodyState.value.defaultBannerRes,
                    onClick = { ActionDispatcher(viewModel, bodyState)() }
                )
            }
        }
    }
}

/**
 * The header as a lazy list item's content, the form app/region/LazyListContent hands to
 * HashHelper.dispatch.
 */
fun MineHeaderItem(
    viewModel: MineListContent,
    modifier: Modifier,
    topPadding: Float,
    bodyState: State<MineBodyModel>
): app.runtime.ComposableLambda {
    // A composable lambda made outside composition is already a ComposableLambda (the Compose compiler wraps it).
    val content: @Composable LazyItemScope.() -> Unit = { MineHeaderItem(viewModel, modifier, topPadding, bodyState) }
    return content as app.runtime.ComposableLambda
}

package reveal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.talk.compose.AnimatedContentLambda
import app.util6.CommonHelpers
import swipe.SwipeAnchor
import swipe.SwipeController

/**
 * The swipe row under the name TalkListComposables calls it: CommonHelpers' swipe list, with the
 * content set in the row's box.
 */
@Composable
fun SwipeActionsRow(
    controller: SwipeController,
    modifier: Modifier,
    actionWidth: Dp,
    startActions: List<@Composable () -> Unit>?,
    endActions: List<@Composable () -> Unit>,
    onAnchorChanged: (SwipeAnchor) -> Unit,
    content: @Composable () -> Unit,
) {
    // Each action as the row's Function3 (scope, composer, changed): AnimatedContentLambda kind 1.
    val inBox: (@Composable () -> Unit) -> AnimatedContentLambda = { slot -> AnimatedContentLambda(slot as ComposableLambda, 1) }
    val row: @Composable BoxScope.() -> Unit = { content() }
    CommonHelpers.showSwipeList(controller, modifier, actionWidth.value, startActions?.map(inBox), endActions.map(inBox),
        onAnchorChanged, row as ComposableLambda, currentComposer, 0)
}


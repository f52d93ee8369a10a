package com.ok.intl.feature.im.talk.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dispatch5.ControlRegistry
import app.talk.compose.OnClickItem
import app.talk.compose.SwipeAction
import app.talk.compose.SwipeBoxShow
import app.talk.compose.TalkActionLambda
import com.dortefen.service.api.im.WBTalk
import ok.feature.lambda.TalkListHandler
import swipe.SwipeAnchor
import swipe.SwipeController

// Written from TalkListComposables' and TalkListItemContent's calls: a row's tap, swipe actions and
// swipe state reach TalkListHandler as its talk events.

/** Pinned to the top of the list. */
val WBTalk.isTop: Boolean get() = isPinned

fun TalkListHandler.onItemClick(item: TalkListItem) = invoke(OnClickItem(item.talk))

/** Mute, pin or delete through TalkActionLambda; the row has closed itself already. */
fun TalkListHandler.onSwipeAction(item: TalkListItem, action: SwipeAction) {
    val variant = when (action) {
        SwipeAction.MUTE -> 0
        SwipeAction.PIN -> 1
        SwipeAction.DELETE -> 2
    }
    TalkActionLambda(SwipeController(), item.talk, this, variant).invoke()
}

/** A row settling at its actions shows its swipe box (with no leading actions Start rests at 0 too). */
fun TalkListHandler.onSwipeChanged(item: TalkListItem, anchor: SwipeAnchor) {
    if (anchor == SwipeAnchor.End) invoke(SwipeBoxShow(item.talk))
}

/** The swipe row under the name the lowered list rows (app.talk.compose.TalkListItemsContent) call it by. */
object TalkRows {
    /** SwipeableTalkListItem(modifier, item, registry, handler, content); a null modifier is Modifier. */
    @JvmStatic
    fun swipeableItem(modifier: Modifier?, item: TalkListItem, registry: ControlRegistry, handler: TalkListHandler, content: Any, composer: Composer, changed: Int) =
        (@Composable {
            SwipeableTalkListItem(modifier ?: Modifier, item, registry, handler, content as @Composable () -> Unit)
        } as (Composer, Int) -> Unit)(composer, 1)
}

/** A row's content (talkListItemContent in a Box) as the lambda the list rows remember. */
class TalkListItemContent(val item: TalkListItem, val handler: TalkListHandler) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) =
        (@Composable { Box { talkListItemContent(item, handler)() } } as (Composer, Int) -> Unit)(composer, 1)
}

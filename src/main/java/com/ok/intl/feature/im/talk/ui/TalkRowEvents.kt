package com.ok.intl.feature.im.talk.ui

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

/*
 * Renders one talk-list row that can be swiped to show delete, pin and mute buttons. The row has
 * its own swipe controller, built from the composable's coroutine scope. It passes that controller
 * to TouchControlHandler twice. It uses mode 0 inside a DisposableEffect and mode 1 for each raw
 * touch event. Each button closes the controller, then sends the item and its action to
 * TalkListHandler. The pin and mute buttons pick their icon from the talk's current flag.
 */
@file:JvmName("TalkListComposables")

package com.ok.intl.feature.im.talk.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dispatch5.ControlRegistry
import swipe.SwipeController as LambdaDispatcher
import gesture.debouncedClickable
import ok.feature.lambda.TalkListHandler
import reveal.SwipeActionsRow
import app.talk.compose.SwipeAction
import app.talk.compose.TouchControlHandler

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SwipeableTalkListItem(
    modifier: Modifier = Modifier,
    talkItem: TalkListItem,
    swipeManager: ControlRegistry,
    handler: TalkListHandler,
    finalContent: @Composable () -> Unit
) {
    val scope = rememberCoroutineScope()
    // Keyed on scope, so the controller survives recomposition and is rebuilt only if the scope
    // instance changes.
    val touchControl = remember(scope) {
        LambdaDispatcher(scope)
    }

    // Keeps this item's swipe state known to the manager while it is composed.
    DisposableEffect(touchControl) {
        // The cast means mode 0 must return the effect's disposal result, or composition throws.
        // The effect restarts whenever touchControl changes.
        TouchControlHandler(swipeManager, touchControl, 0)(this) as DisposableEffectResult
    }

    val itemModifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .pointerInteropFilter { TouchControlHandler(swipeManager, touchControl, 1)(it) as Boolean }

    // There is one slot per swipeType entry, kept in order. Any action other than the three
    // handled here still gets a slot, but it draws nothing.
    val actionContents: List<@Composable () -> Unit> = talkItem.swipeType.map { action ->
        @Composable {
            when (action) {
                SwipeAction.DELETE -> DeleteSwipeAction {
                    // All three buttons collapse the row before the handler runs.
                    touchControl.close()
                    handler.onSwipeAction(talkItem, action)
                }
                SwipeAction.PIN -> PinToggleAction(talkItem.talk.isTop) {
                    touchControl.close()
                    handler.onSwipeAction(talkItem, action)
                }
                SwipeAction.MUTE -> MuteToggleAction(talkItem.talk.isMute) {
                    touchControl.close()
                    handler.onSwipeAction(talkItem, action)
                }
                else -> Unit
            }
        }
    }

    // The callback passes each swipe-state change to the handler along with this item.
    SwipeActionsRow(
        touchControl,
        itemModifier,
        60.dp,
        null,
        actionContents,
        { handler.onSwipeChanged(talkItem, it) }
    ) {
        finalContent()
    }
}

@Composable
fun DeleteSwipeAction(onClick: () -> Unit) {
    ActionIconButton(
        Color(0xFFFF2828),
        2131231211,
        onClick
    )
}

@Composable
fun PinToggleAction(pinned: Boolean, onClick: () -> Unit) {
    // The drawable id follows isTop, so the icon changes once the pinned state flips.
    ActionIconButton(
        Color(0xFFFDBC44),
        if (pinned) 2131231214 else 2131231212,
        onClick
    )
}

@Composable
fun MuteToggleAction(muted: Boolean, onClick: () -> Unit) {
    ActionIconButton(
        Color(0xFF6C87F8),
        if (muted) 2131231215 else 2131231213,
        onClick
    )
}

/** Full-size colored swipe button with a centered 24dp icon drawable. */
@JvmName("ActionIconButton")
@Composable
fun ActionIconButton(
    backgroundColor: Color,
    icon: Int,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxSize()
            .debouncedClickable(onClick = { onClick() })
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .size(24.dp)
        )
    }
}

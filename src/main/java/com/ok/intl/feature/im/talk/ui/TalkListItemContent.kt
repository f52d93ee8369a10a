/*
 * Turns a standard item into a SwipeableContentRow and forwards its clicks to the handler's
 * onItemClick.
 */
package com.ok.intl.feature.im.talk.ui

import androidx.compose.runtime.Composable
import content.SwipeableContentRow
import ok.feature.lambda.TalkListHandler
import l0.t_2

/** Content shown inside the talk list item scaffold. */
internal fun talkListItemContent(
    item: TalkListItem,
    clickHandler: TalkListHandler
): @Composable t_2.() -> Unit = {
    when (item) {
        is TalkListItem.TalkListStandardItem -> SwipeableContentRow(item) {
            clickHandler.onItemClick(item)
        }
    }
}

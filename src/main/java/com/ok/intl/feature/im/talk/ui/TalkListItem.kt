/*
 * Wraps a talk model as a list item, copying its type string, talk and swipe actions into fields
 * every item shares.
 */
package com.ok.intl.feature.im.talk.ui

import androidx.annotation.Keep
import com.ok.intl.feature.im.talk.ui.item.TalkListStandardItemModel
import com.dortefen.service.api.im.WBTalk
import app.talk.compose.SwipeAction

@Keep
sealed class TalkListItem(
    val itemType: String,
    val talk: WBTalk,
    val swipeType: List<SwipeAction>
) {
    @Keep
    data class TalkListStandardItem(val talkModel: TalkListStandardItemModel) : TalkListItem(
        itemType = talkModel.itemType,
        talk = talkModel.talk,
        swipeType = talkModel.swipeType
    )

}

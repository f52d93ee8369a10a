package content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ok.intl.feature.im.talk.ui.TalkListItem

/**
 * A talk row's content on top of its swipe actions, written from TalkListItemContent's call: the
 * other party, the post and the last message; a tap runs [onClick].
 */
@Composable
fun SwipeableContentRow(item: TalkListItem.TalkListStandardItem, onClick: () -> Unit) {
    val model = item.talkModel
    Column(
        Modifier.fillMaxWidth().background(Color.White).clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(model.userName)
        Text(model.talkTitle)
        Text(model.lastMessageContent.resolve())
    }
}

/*
 * Shows a focusable emoji picker that reports each tapped emoji string through onTextAdded.
 * EmojiPicker builds the labelled container that can receive focus, plus a row with a scroll
 * state, then passes the callback down to EmojiGrid. EmojiGrid lays out tiles from the shared
 * emojis list and gives each tile a callback bound to its own emoji.
 */
package app.emoji

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screen.applyScrollStateReversed
import app.screen.debouncedClickable
import com.ok.intl.R

/**
 * Holds 128 entries, eight per source line; EmojiGrid indexes it as i * 8 + j, which reaches
 * indices 0 through 39.
 */
val emojis = listOf(
    "😀", "😁", "😂", "😃", "😄", "😅", "😆", "😉",
    "😊", "😋", "😎", "😍", "😘", "😗", "😙", "😚",
    "☺", "🙂", "🤗", "😇", "🤓", "🤔", "😐", "😑",
    "😶", "🙄", "😏", "😣", "😥", "😮", "🤐", "😯",
    "😪", "😫", "😴", "😌", "😛", "😜", "😝", "😒",
    "😓", "😔", "😕", "🙃", "🤑", "😲", "😷", "🤒",
    "🤕", "☹", "🙁", "😖", "😞", "😟", "😤", "😢",
    "😭", "😦", "😧", "😨", "😩", "😬", "😰", "😱",
    "😳", "😵", "😡", "😠", "😈", "👿", "👹", "👺",
    "💀", "👻", "👽", "🤖", "💩", "😺", "😸", "😹",
    "😻", "😼", "😽", "🙀", "😿", "😾", "👦", "👧",
    "👨", "👩", "👴", "👵", "👶", "👱", "👮", "👲",
    "👳", "👷", "⛑", "👸", "💂", "🕵", "🎅", "👰",
    "👼", "💆", "💇", "🙍", "🙎", "🙅", "🙆", "💁",
    "🙋", "🙇", "🙌", "🙏", "🗣", "👤", "👥", "🚶",
    "🏃", "👯", "💃", "🕴", "👫", "👬", "👭", "💏"
)

@Composable
fun EmojiPicker(onTextAdded: (String) -> Unit, focusRequester: FocusRequester) {
    val description = stringResource(R.string.keyboard_picker_emoji)
    // Keyed on description, so the semantics lambda stays the same instance across recompositions
    // until the resolved string changes.
    val semantics: SemanticsPropertyReceiver.() -> Unit = remember(description) { { contentDescription = description } }
    // focusRequester precedes focusTarget so the caller's requester can move focus to this column;
    // mergeDescendants is false, so the children keep their own semantics.
    Column(
        modifier = Modifier
            .focusRequester(focusRequester)
            .focusTarget()
            .background(Color(0xFFF1F1F1), RectangleShape)
            .semantics(false, semantics)
    ) {
        // rememberScrollState keeps the scroll position across recompositions.
        Row(modifier = Modifier.applyScrollStateReversed(rememberScrollState())) {
            EmojiGrid(onTextAdded, Modifier.padding(8.dp))
        }
    }
}

@Composable
fun EmojiGrid(onTextAdded: (String) -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // Five rows of eight emojis from the start of the list.
        for (i in 0..4) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                for (j in 0..7) {
                    // The index is row-major: i = 2, j = 3 gives 19, which is the fourth emoji of
                    // the third source line.
                    val emoji = emojis[i * 8 + j]
                    // Each tile gets one stable click lambda, rebuilt only when its emoji or
                    // onTextAdded changes.
                    val callback = remember(emoji, onTextAdded) { { onTextAdded(emoji) } }
                    // sizeIn comes before padding, so the 42 dp minimum includes the 8 dp inner
                    // padding; the debounce delay is 0 ms.
                    Text(
                        modifier = Modifier
                            .debouncedClickable(
                                delayMillis = 0L,
                                onClick = callback
                            )
                            .sizeIn(minWidth = 42.dp, minHeight = 42.dp)
                            .padding(8.dp),
                        text = emoji,
                        style = LocalTextStyle.current.copy(fontSize = 25.sp)
                    )
                }
            }
        }
    }
}

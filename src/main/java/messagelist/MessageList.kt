package messagelist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dortefen.service.api.im.WBMessage
import kotlinx.coroutines.flow.StateFlow

/** The chat messages, newest at the bottom, own ones on the right; a new message scrolls it into view. */
object MessageList {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun messageList(messages: StateFlow<List<WBMessage>>, listState: LazyListState, onScroll: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) {
        (@Composable {
            val list = messages.collectAsState().value
            LaunchedEffect(list.size) { onScroll() }
            LazyColumn(modifier, listState, reverseLayout = true) {
                items(list, key = { it.tempId.ifEmpty { it.msgId } }) { message ->
                    Text(message.planText, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                        textAlign = if (message.isSentBySelf) TextAlign.End else TextAlign.Start)
                }
            }
        } as (Composer, Int) -> Unit)(composer, changed)
    }
}

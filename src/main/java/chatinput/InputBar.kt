package chatinput

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.ChatPageViewModel
import app.emoji.EmojiPicker
import app.chat4.chatSendClickLog
import app.chat4.chatTextboxClickLog
import androidx.compose.ui.focus.onFocusChanged
import com.ok.intl.R
import kotlinx.coroutines.launch
import panel.PanelController

/** The chat input: an emoji button opening the emoji panel, a text field and a send button that sends through the talk's chat session and scrolls to the sent message. */
object InputBar {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun inputBar(viewModel: ChatPageViewModel, panel: PanelController, onScroll: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) {
        (@Composable {
            val text = remember { mutableStateOf("") }
            val scope = rememberCoroutineScope()
            // The emoji button opens the panel under the bar: the first commit's EmojiPicker, whose
            // taps add the emoji to the typed text.
            val emojiFocus = remember { FocusRequester() }
            Column(modifier.fillMaxWidth()) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                val emojiLabel = stringResource(R.string.chat_emoji)
                TextButton({ panel.open.value = !panel.open.value }, Modifier.semantics { contentDescription = emojiLabel }) { Text("\uD83D\uDE00", Modifier.clearAndSetSemantics {}) }
                // Tapping the field (it gains focus) and Send are reported for the talk (app/chat4).
                val chatId = { viewModel.repository.loadingFlow.value?.talkId ?: "" }
                val field = Modifier.weight(1f).onFocusChanged { if (it.isFocused) scope.launch { chatTextboxClickLog(chatId()) } }
                OutlinedTextField(text.value, { text.value = it }, field, placeholder = { Text(stringResource(R.string.chat_input_hint)) })
                Button(onClick = {
                    val sending = text.value
                    text.value = ""
                    panel.hide()
                    scope.launch { chatSendClickLog(chatId(), sending) }
                    scope.launch {
                        viewModel.repository.getChatInfo()?.manager?.syncTalk(sending)
                        onScroll()
                    }
                }, enabled = text.value.isNotBlank()) { Text(stringResource(R.string.chat_send)) }
            }
            if (panel.open.value) EmojiPicker({ text.value += it }, emojiFocus)
            }
        } as (Composer, Int) -> Unit)(composer, changed)
    }
}

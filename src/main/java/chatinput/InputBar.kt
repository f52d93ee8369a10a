package chatinput

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.chat.ChatPageViewModel
import app.emoji.EmojiPicker
import app.chat4.chatSendClickLog
import app.chat4.chatTextboxClickLog
import app.ui.helpers.ComposeUtils
import kotlinx.coroutines.launch
import panel.PanelController

/**
 * The chat page's input: the first commit's ComposeUtils.ChatInputBar (app/ui/helpers), its leading
 * icon opening the emoji panel under it (the first commit's EmojiPicker, whose taps add the emoji to
 * the typed text), its send icon sending through the talk's chat session and scrolling to the sent
 * message.
 */
object InputBar {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun inputBar(viewModel: ChatPageViewModel, panel: PanelController, onScroll: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) {
        (@Composable {
            val text = remember { mutableStateOf(TextFieldValue("")) }
            val scope = rememberCoroutineScope()
            val focus = remember { FocusRequester() }
            val emojiFocus = remember { FocusRequester() }
            // Tapping the field (it gains focus) and Send are reported for the talk (app/chat4).
            val chatId = { viewModel.repository.loadingFlow.value?.talkId ?: "" }
            val send: (String) -> Unit = { sending ->
                text.value = TextFieldValue("")
                panel.hide()
                scope.launch { chatSendClickLog(chatId(), sending) }
                scope.launch {
                    viewModel.repository.getChatInfo()?.manager?.syncTalk(sending)
                    onScroll()
                }
            }
            val togglePanel = { panel.open.value = !panel.open.value }
            Column(modifier.fillMaxWidth()) {
                ComposeUtils.ChatInputBar(
                    focus, 1, { value: TextFieldValue -> text.value = value },
                    { state: FocusState -> if (state.isFocused) scope.launch { chatTextboxClickLog(chatId()) } },
                    text.value, send, if (panel.open.value) kc.d_2 else kc.c_2.a, togglePanel, {}, togglePanel,
                    currentComposer, 0,
                )
                if (panel.open.value) EmojiPicker({
                    val appended = text.value.text + it
                    text.value = TextFieldValue(appended, TextRange(appended.length))
                }, emojiFocus)
            }
        } as (Composer, Int) -> Unit)(composer, changed)
    }
}

package app.chat.page

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chat.ChatPageViewModel
import com.ok.intl.R
import kotlinx.coroutines.launch

/**
 * The chat page (`im/detail`): the other party's name, the talk's messages (newest at the bottom,
 * own ones on the right) and an input whose send button sends the text through the talk's chat
 * session and shows the sent message.
 */
@Composable
fun LoadChatPage(viewModel: ChatPageViewModel, modifier: Modifier?) {
    val params by viewModel.repository.loadingFlow.collectAsState()
    val messages by viewModel.router._messages.collectAsState()
    val scope = rememberCoroutineScope()
    var text by remember { mutableStateOf("") }
    Column((modifier ?: Modifier).fillMaxSize()) {
        Text(params?.otherName ?: viewModel.pageParams?.otherName.orEmpty(), Modifier.padding(16.dp))
        // The list is newest first, so it is drawn reversed to put the newest message at the bottom.
        Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState())) {
            messages.asReversed().forEach { message ->
                key(message.tempId.ifEmpty { message.msgId }) {
                    Text(
                        message.planText,
                        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                        textAlign = if (message.isSentBySelf) TextAlign.End else TextAlign.Start,
                    )
                }
            }
        }
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(text, { text = it }, Modifier.weight(1f), placeholder = { Text(stringResource(R.string.chat_input_hint)) })
            Button(
                onClick = {
                    val sending = text
                    text = ""
                    scope.launch {
                        viewModel.repository.getChatInfo()?.sendText(sending)?.onSuccess { viewModel.router.ensureMessageQueued(it) }
                    }
                },
                enabled = text.isNotBlank(),
            ) { Text(stringResource(R.string.chat_send)) }
        }
    }
}

package chatheader

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.AppServices
import app.chat.im.ImManager
import app.chat3.ChatViewModel
import app.chat3.MuteMode
import app.chat3.settingItems
import app.chat4.chatMoreListClickLog
import com.ok.intl.R
import kotlinx.coroutines.launch
import ok.feature.lambda.SwitchThunk
import ok.feature.lambda.TalkFunctionRef

/**
 * The chat page's header, on the first commit's header view model (app/chat3/ChatViewModel): the
 * other party's name, the call button and the more button, which opens and closes the more list through the first
 * commit's TalkFunctionRef kinds 10 (toggle, chat_more_click, chat_more_list_show) and 11 (close).
 */
object ChatHeader {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun header(viewModel: ChatViewModel, modifier: Modifier, composer: Composer, changed: Int) {
        (@Composable { Header(viewModel, modifier) } as (Composer, Int) -> Unit)(composer, changed)
    }
}

private fun ChatViewModel.ref(kind: Int) = TalkFunctionRef(0, this, ChatViewModel::class.java, "onMore", "onMore()V", 0, kind)

@Composable
private fun Header(viewModel: ChatViewModel, modifier: Modifier) {
    val params by viewModel.args.loadingFlow.collectAsState()
    val moreShown by viewModel.loadingState.collectAsState()
    val contact by viewModel.args.userInfoState.collectAsState()
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(params?.otherName.orEmpty(), modifier.weight(1f).padding(16.dp))
            // With the seller's phone from the post card, the call button opens the dialer (SwitchThunk kind 26).
            val context = LocalContext.current
            if (contact.phone.isNotEmpty()) {
                IconButton({ SwitchThunk(26, viewModel, context).invoke() }) { Icon(Icons.Filled.Call, stringResource(R.string.chat_call)) }
            }
            IconButton({ viewModel.ref(10).invoke() }) { Icon(Icons.Filled.MoreVert, stringResource(R.string.chat_more)) }
        }
        // The list opens under the header: the chat's setting rows (app/chat/SettingsItemsLoader), each
        // on while its flag is; a tap switches it.
        val options by viewModel.settingItems.collectAsState()
        if (moreShown) {
            for (option in options) {
                val word = when (option.mode) { MuteMode.PINNED -> "pin"; MuteMode.MUTE -> "mute"; MuteMode.BLOCK -> "block" }
                Row(Modifier.fillMaxWidth().toggleable(option.checked) { viewModel.moreListClick(if (option.checked) "un$word" else word) }.padding(16.dp, 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(painterResource(option.icon), null)
                    Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                        Text(stringResource(option.title))
                        Text(stringResource(option.description))
                    }
                    Switch(option.checked, null)
                }
            }
        }
    }
}

/**
 * A more-list row: closes the list (kind 11), reports chat_more_list_click with the row's action and
 * asks the chat service for it through the talks' source (mute, pin, or a ban of the other party in
 * the talk); the talk's flags follow once it succeeds.
 */
private fun ChatViewModel.moreListClick(action: String) {
    ref(11).invoke()
    val params = args.loadingFlow.value
    val talkId = params?.talkId ?: ""
    router.scope.launch {
        chatMoreListClickLog(talkId, action)
        val talks = (AppServices.connection.holder.value as ImManager).talks
        val on = !action.startsWith("un")
        val result = when (action.removePrefix("un")) {
            "mute" -> talks.muteTalk(talkId, on)
            "pin" -> talks.pinTalk(talkId, on)
            else -> talks.banUser(params?.otherId ?: "", talkId, on)
        }
        if (result.isSuccess) {
            val flags = args.flagsState.value
            args.flagsState.value = when (action.removePrefix("un")) {
                "mute" -> flags.copy(isMute = on)
                "pin" -> flags.copy(isPinned = on)
                else -> flags.copy(isBanned = on)
            }
            // An unblock is told to the chat page (ChatEventCollector kind 1: the unblock tip).
            if (action == "unblock") args.eventState.emit(app.chat.ChatState.Unblock)
        }
    }
}

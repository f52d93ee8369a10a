@file:Suppress("UNCHECKED_CAST")

package ok.feature.lambda

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dispatch5.ControlRegistry
import com.ok.intl.R
import nav.params.CommonParams
import network.SerializableRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.GlobalContext
import ui.state.ErrorState

/**
 * The Messages tab (`core/im_talk`, [talkKey] "messages"): the chat user's talks, each with the
 * other party, the post and the last message, each in the first commit's swipe row (mute, pin,
 * delete); tapping one opens its chat page.
 */
class ChatDatabaseConfig(name: String, val talkKey: String) : SerializableRoute<Any?>(name) {
    @Composable
    override fun Content(pathName: String, params: Any?, commonParams: CommonParams) {
        // Resolved in the running Koin's root scope, read afresh on each composition.
        val viewModel: TalkListViewModel = koinViewModel(scope = GlobalContext.get().getScope("_root_"))
        val page by viewModel.loginState.collectAsState()
        val items by viewModel.unpinnedTalks.collectAsState()
        val registry = remember { ControlRegistry() }
        Column(Modifier.fillMaxSize()) {
            Text(stringResource(R.string.tab_messages), Modifier.padding(16.dp))
            // An empty list is shown as the error page with the "no messages" config.
            if (page is ErrorState && items.isEmpty()) {
                Text(stringResource(R.string.talk_list_empty), Modifier.padding(16.dp))
            }
            // The rows are the first commit's talk list: ScreenContent kind 0's lazy column of
            // SwitchLambda kind 0's talk rows (TalkListItemsContent case 0, with the list's own row handler).
            val itemsState = remember { mutableStateOf<Any?>(items) }
            // Signed out, the last user's talks are not shown.
            itemsState.value = if (page is pagestate.LoginRequiredPage) emptyList<Any>() else items
            ScreenContent(Modifier.weight(1f), rememberLazyListState(), itemsState, viewModel, registry, 0).invoke(currentComposer, 0)
        }
    }
}

package ok.feature.lambda

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dispatch5.ControlRegistry
import com.ok.intl.R
import com.ok.intl.feature.im.talk.ui.SwipeableTalkListItem
import com.ok.intl.feature.im.talk.ui.talkListItemContent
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
        val handler = remember(viewModel) { TalkListHandler(viewModel, 1) }
        Column(Modifier.fillMaxSize()) {
            Text(stringResource(R.string.tab_messages), Modifier.padding(16.dp))
            // An empty list is shown as the error page with the "no messages" config.
            if (page is ErrorState && items.isEmpty()) {
                Text(stringResource(R.string.talk_list_empty), Modifier.padding(16.dp))
            }
            Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                items.forEach { item -> key(item.talk.talkId) {
                    SwipeableTalkListItem(talkItem = item, swipeManager = registry, handler = handler) {
                        Box { talkListItemContent(item, handler)() }
                    }
                } }
            }
        }
    }
}

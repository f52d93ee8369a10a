package talklist

import com.dortefen.service.api.im.WBTalk
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.User
import kotlinx.coroutines.flow.MutableStateFlow
import viewmodel.IMTalkListViewModel
import viewmodel.TalkListListener

// Names the talk data source uses for members the tree holds under others.

/** Stream's `ChatClient.getCurrentUser()`: the connected chat user. */
val ChatClient.user: User? get() = getCurrentUser()

/** The view model told of added talks. */
val TalkListListener.addViewModel: IMTalkListViewModel get() = first

/** The view model told of updated talks. */
val TalkListListener.updateViewModel: IMTalkListViewModel get() = second

/** The talks the Messages tab lists. */
val IMTalkListViewModel._pinnedTalks: MutableStateFlow<List<WBTalk>> get() = pinnedTalks

/** The tab's page state (content, empty or error). */
@Suppress("UNCHECKED_CAST")
val IMTalkListViewModel._state: MutableStateFlow<Any?> get() = loginState as MutableStateFlow<Any?>

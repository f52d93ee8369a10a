package Be

// kotlinx.coroutines.flow's flow builder under the name the app's files use (d_2: the SafeFlow a
// `flow { }` block builds), here for the chat info fetch.

import app.chat.info.FetchChatInfoLambda
import kotlinx.coroutines.flow.flow

fun d_2(block: FetchChatInfoLambda) = flow { block.invoke(this) }

package Be

// kotlinx.coroutines.flow's flow builder under the name the app's files use (d_2: the SafeFlow a
// `flow { }` block builds), here for the chat info fetch.

import app.chat.info.FetchChatInfoLambda
import kotlinx.coroutines.flow.flow

fun d_2(block: FetchChatInfoLambda) = flow { block.invoke(this) }

/** The back data handed to a waiting route (app.router.BackData). */
@Suppress("UNCHECKED_CAST")
fun a_2(data: HashMap<*, *>?): app.router.BackData = app.router.BackData(data as HashMap<String, Any?>?)

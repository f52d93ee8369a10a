/*
 * Returns a handler that ignores its map. Only while the IM client reports CONNECTED, it clears
 * the last success, the messages and the send state, then relists.
 */
package app.chat.retry

import app.connection.ConnectionSnapshot
import imclient.ImClient
import sendstate.SendState

/** 连接状态变化时：若已连接，清空当前消息与发送状态后重新拉取 */
internal fun handleConnectionChange(viewModel: ChatViewModel): suspend (Map<*, *>) -> Unit = {
    if (ImClient.instance.connectionState() == ConnectionSnapshot.CONNECTED) {
        viewModel.lastSuccessMessage = null
        viewModel.messages.value = emptyList()
        viewModel.sendState.value = SendState.Default
        viewModel.relist()
    }
}

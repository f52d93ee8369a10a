/*
 * Reports the first new tip card found in each emitted message list, then remembers that list. The
 * previous list lives in a shared Ref, so the first emission is compared with whatever list the
 * caller seeded.
 */
package app.chat.retry

import com.ok.intl.feature.im.chat.ui.message.card.AbstractChatMessageItem
import im.chat.tip.ChatTipCardItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** 对比上一次的消息列表，新出现提示卡片时上报展示 */
class TipsShowTracker(
    private val lastTip: Ref.ObjectRef<List<AbstractChatMessageItem>>,
    private val viewModel: ChatViewModel,
) : FlowCollector<List<AbstractChatMessageItem>> {
    override suspend fun emit(value: List<AbstractChatMessageItem>) {
        val tips = value
        // An item counts as old when it equals any item of the previous list.
        val currentTip = tips.filter { !lastTip.element.contains(it) }
        val tipItem = currentTip.firstOrNull { it is ChatTipCardItem } as ChatTipCardItem?

        if (tipItem != null) {
            // Ordinals 1 to 3 become their digit strings; any other ordinal, such as 0, reports an
            // empty type.
            val typeStr = when (tipItem.tipType.ordinal) {
                1 -> "1"
                2 -> "2"
                3 -> "3"
                else -> ""
            }
            val chatId = viewModel.chatState.loadingFlow.value?.talkId ?: ""
            val tipTime = System.currentTimeMillis().toString()
            viewModel.tracker.reportUnsentTipShow(chatId, tipTime, typeStr)
        }
        lastTip.element = tips
    }
}

package app.chat.retry

import com.ok.intl.feature.im.chat.ui.message.card.AbstractChatMessageItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** 持续收集消息列表，出现新的提示卡片时上报展示 */
internal fun collectTipsShow(viewModel: ChatViewModel): suspend CoroutineScope.() -> Unit = {
    val lastTip = Ref.ObjectRef<List<AbstractChatMessageItem>>()
    lastTip.element = emptyList()
    viewModel.messageItems.collect(TipsShowTracker(lastTip, viewModel))
}

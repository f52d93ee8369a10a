package app.image8

import com.ok.intl.feature.im.chat.ChatPageParams
import com.ok.intl.feature.im.chat.ui.postcard.bean.ChatPostCardInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

// The post-card handlers of this package call the beans' properties by their getter names and two
// kotlinx.coroutines.flow members by their renamed names (b: collect, k: compareAndSet).

fun ChatPostCardInfo.getAction() = action
fun ChatPostCardInfo.getStatus() = status
fun ChatPostCardInfo.getPhone() = phone
fun ChatPostCardInfo.getCateId() = cateId
fun ChatPostCardInfo.getSource() = source
fun ChatPostCardInfo.getAddress() = address
fun ChatPostCardInfo.getPostDate() = postDate
fun ChatPostCardInfo.getPictureUrl() = pictureUrl
fun ChatPageParams.getTalkId() = talkId
fun ChatPageParams.getPostId() = postId

suspend fun <T> Flow<T>.b(collector: FlowCollector<T>) = collect(collector)
fun <T> MutableStateFlow<T>.k(expect: T, update: T) = compareAndSet(expect, update)

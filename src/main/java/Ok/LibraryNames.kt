package Ok
// kotlinx.coroutines' shared flow under the name app/chat/retry/SessionCollectLambda uses.

typealias i_2 = kotlinx.coroutines.flow.MutableSharedFlow<Any>

/** kotlinx.coroutines' channel iterator under the name app/upload/UploadFilesByBatchLambda uses: b is hasNext, c is next. */
class c_2(channel: kotlinx.coroutines.channels.ReceiveChannel<Any>) {
    private val iterator = channel.iterator()
    suspend fun b() = iterator.hasNext()
    fun c() = iterator.next()
}

/** A callback flow's channel (TaskLambda kind 7 sends a value to it). */
typealias m_2 = kotlinx.coroutines.channels.SendChannel<Any?>

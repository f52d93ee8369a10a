/*
 * Presents a request body as a readable byte channel chosen once at construction by body type.
 * Reads go through wrappedChannel, which passes that channel to copyChannel with the call context,
 * content length and block. Content length, type and headers are read from the delegate on each
 * access.
 */
package http.channel

import app.chat.content.EmptyContent
import app.chat.content.copyChannel
import app.notify.UploadJob
import http.body.RequestBodyWrapper
import http.content.ByteArrayBody
import http.content.InitialUiState
import http.content.SingleSiteState
import http.meta.HeaderMap
import http.meta.MediaType
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.writer
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.GlobalScope

/**
 * 将 [delegate] 的内容统一转为可读通道，读取时交给 [block] 处理。
 */
class WrappedByteChannel(
    delegate: SingleSiteState,
    private val callContext: UploadJob,
    private val block: Function3<*, *, *, *>
) : InitialUiState() {

    private val delegateChannel = delegate

    /**
     * Byte bodies become a buffer channel, empty content the empty channel, and an already-wrapped
     * body its own channel. Writer bodies start a GlobalScope writer in callContext, with
     * autoFlush making each write readable at once.
     */
    private val channel: ByteReadChannel = when (delegate) {
        is ByteArrayBody -> delegate.bytes().wrapBytesAsBuffer()
        is EmptyContent -> ByteReadChannel.Empty
        is InitialUiState -> delegate.wrappedChannel
        is RequestBodyWrapper -> GlobalScope.writer(callContext, autoFlush = true) {
            delegate.writeTo(channel)
        }.channel
    }

    override val contentLength: Long? get() = delegateChannel.contentLength

    override val contentType: MediaType? get() = delegateChannel.contentType

    override val headers: HeaderMap get() = delegateChannel.headers

    /**
     * A getter, so every access calls copyChannel again over the same underlying channel.
     */
    override val wrappedChannel: ByteReadChannel get() = channel.copyChannel(callContext, contentLength, block)
}

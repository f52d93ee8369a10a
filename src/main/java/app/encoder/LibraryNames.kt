package app.encoder
// ZXing's Data Matrix encoder API (datamatrix.encoder.Encoder / EncoderContext, package-private there) under the
// names app/media/MultiTypeFactory's Base256 encoder uses.

import com.google.zxing.datamatrix.encoder.SymbolInfo

/** One Data Matrix encoding mode: encodes from the context's position and may pick the next mode. */
interface MessageEncoder {
    fun encodeMessage(context: EncodingState)
}

/** ZXing's EncoderContext: the message, the read position, the codewords written and the symbol they fit. */
class EncodingState(val message: String) {
    @JvmField var pos = 0
    @JvmField var newEncoding = -1
    val codewords = StringBuilder(message.length)
    lateinit var symbolInfo: SymbolInfo
        private set

    fun hasMoreCharacters() = pos < message.length
    fun currentChar() = message[pos]
    fun writeCodeword(codeword: Char) { codewords.append(codeword) }

    /** Picks the smallest symbol holding [len] codewords, unless the current one already does. */
    fun updateSymbolInfo(len: Int) {
        if (!::symbolInfo.isInitialized || len > symbolInfo.dataCapacity) symbolInfo = SymbolInfo.lookup(len)
    }
}

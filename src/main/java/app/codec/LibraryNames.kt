package app.codec
// Library API (media3 mediacodec, Guava) under the names the app's files use.

typealias CodecInfo = androidx.media3.exoplayer.mediacodec.MediaCodecInfo
typealias CodecAdapterFactory = androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.Factory
typealias ThreadSupplier = com.google.common.base.Supplier<android.os.HandlerThread>

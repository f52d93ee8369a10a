package imaging

import android.graphics.ImageDecoder

/** The animated decode's header step (SwitchThunk kind 20, [kind] 1): the frames go to software memory, as an animated drawable needs. */
class HeaderDecodedListener(val owner: animated.AnimatedDecoder, val isSampled: kotlin.jvm.internal.Ref.BooleanRef, val kind: Int) :
    ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
    }
}

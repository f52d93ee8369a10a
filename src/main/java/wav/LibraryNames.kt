package wav

import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.ExtractorInput

/** A RIFF/WAV chunk header: its [id] and the [size] of its data (media3's WavHeaderReader.ChunkHeader, private there). */
class ChunkHeader(@JvmField val id: Int, @JvmField val size: Long) {
    companion object {
        /** Peeks the 8-byte header at the input's peek position: a big-endian id, then a little-endian unsigned size. */
        @JvmStatic fun peek(input: ExtractorInput, scratch: ParsableByteArray): ChunkHeader {
            input.peekFully(scratch.data, 0, 8)
            scratch.setPosition(0)
            return ChunkHeader(scratch.readInt(), scratch.readLittleEndianUnsignedInt())
        }
    }
}

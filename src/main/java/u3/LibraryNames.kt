package u3

// Media3 extractor library API (androidx.media3.extractor) under the renamed names the app's files use.

typealias E_2 = androidx.media3.extractor.TrackOutput
typealias TrackSink = androidx.media3.extractor.TrackOutput
typealias SeekPoints = androidx.media3.extractor.SeekMap
typealias OutputSink = androidx.media3.extractor.ExtractorOutput

object a_2 {
    @JvmStatic fun d(presentationTimeUs: Long, seiBuffer: androidx.media3.common.util.ParsableByteArray, outputs: Array<androidx.media3.extractor.TrackOutput>) =
        androidx.media3.extractor.CeaUtil.consume(presentationTimeUs, seiBuffer, outputs)
}

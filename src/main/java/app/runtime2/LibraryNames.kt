package app.runtime2
// media3 API under the names the app's files use.

typealias MediaPeriodId = androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
typealias ExtractorOutputHandler = androidx.media3.extractor.ExtractorOutput

package app.extractor
// Library API (media3 extractor) under the names the app's files use.

typealias ExtractorInput = androidx.media3.extractor.ExtractorInput
typealias SeekMap = androidx.media3.extractor.SeekMap
typealias UnseekableSeekMap = androidx.media3.extractor.SeekMap.Unseekable

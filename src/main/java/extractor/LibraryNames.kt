package extractor

// Media3 extractor library API (androidx.media3.extractor) under the names the app's files use.

typealias ExtractorInput = androidx.media3.extractor.ExtractorInput
typealias ExtractorOutput = androidx.media3.extractor.ExtractorOutput
typealias DefaultExtractorInput = androidx.media3.extractor.DefaultExtractorInput
typealias SeekMap = androidx.media3.extractor.SeekMap
typealias TrackOutput = androidx.media3.extractor.TrackOutput

package media

// Media3 library API (extractor and timeline types) under the names the app's files use.

typealias Extractor = androidx.media3.extractor.Extractor
typealias StreamOutput = androidx.media3.extractor.ExtractorOutput
typealias TrackSink = androidx.media3.extractor.TrackOutput
typealias DiscardingTrackSink = androidx.media3.extractor.DiscardingTrackOutput
typealias PositionMap = androidx.media3.extractor.SeekMap
typealias MediaTimeline = androidx.media3.common.Timeline
typealias ParserException = androidx.media3.common.ParserException

/** A picked image (app/map2/LocationCallbackBundle kinds 7-8): app.gallery's ImageItem. */
typealias ImageItem = app.gallery.ImageItem

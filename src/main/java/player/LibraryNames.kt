package player

// These are the media3 library's timeline API under the names the app's files use.

typealias TimelineView = androidx.media3.common.Timeline
typealias PeriodHolder = androidx.media3.common.Timeline.Period
typealias WindowHolder = androidx.media3.common.Timeline.Window

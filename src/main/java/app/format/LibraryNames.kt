package app.format
// Library API (media3) under the names the app's files use.

typealias Format = androidx.media3.common.Format
typealias FormatHolder = androidx.media3.exoplayer.FormatHolder

package app.shared
// media3 common API under the names the app's files use.

typealias RequestOptionBuilder = androidx.media3.common.VideoSize

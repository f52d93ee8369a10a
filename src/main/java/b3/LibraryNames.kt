package b3

// media3's text cues under the renamed name the app's files use.

typealias c_2 = androidx.media3.common.text.CueGroup

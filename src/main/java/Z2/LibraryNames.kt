package Z2

// Media3 common library API (androidx.media3.common) under the renamed names the app's files use.

typealias p_2 = androidx.media3.common.Format
typealias K_2 = androidx.media3.common.Player.Listener
typealias S_2 = androidx.media3.common.TrackGroup

object g_2 {
    @JvmField val a: java.util.UUID = androidx.media3.common.C.UUID_NIL
}

/** Player values a listener is told of, under the renamed names the app's files use. */
typealias B_2 = androidx.media3.common.MediaMetadata
typealias W_2 = androidx.media3.common.Tracks
typealias D_2 = androidx.media3.common.PlaybackParameters
typealias G_2 = androidx.media3.common.PlaybackException

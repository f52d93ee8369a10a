package p3

// media3 DefaultTrackSelector's track infos under the renamed names the app's files use.

/** The selector's parameters. */
typealias h_2 = androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters

/** One track of a group offered to a renderer: its renderer [a], group [b], index in the group [c], the parameters [d] and the renderer's format support [e]. */
class e_2(@JvmField val a: Int, @JvmField val b: androidx.media3.common.TrackGroup, @JvmField val c: Int, @JvmField val d: h_2, @JvmField val e: Int)

/** Makes the track infos of a group for a renderer (method renamed b). */
interface k_2<T> {
    fun b(p0: Int, p1: androidx.media3.common.TrackGroup, p2: IntArray?): com.google.common.collect.ImmutableList<T>
}

package N4

import com.google.common.util.concurrent.MoreExecutors

// Guava's executors under the renamed names the app's files use.

object e_2 {
    @JvmStatic fun B(): java.util.concurrent.Executor = MoreExecutors.directExecutor()
}

/** An SEI reader's outputs: the track each caption channel is written to. */
class k_2(@JvmField val Z: Array<androidx.media3.extractor.TrackOutput>)

package N4

import com.google.common.util.concurrent.MoreExecutors

// Guava's executors under the renamed names the app's files use.

object e_2 {
    /** The largest height Constraints can hold beside a width of [size] (its internal maxAllowedForSize). */
    @JvmStatic fun p(size: Int): Int = when {
        size < 0x1FFF -> 0x3FFFE
        size < 0x7FFF -> 0xFFFE
        size < 0xFFFF -> 0x7FFE
        size < 0x3FFFF -> 0x1FFE
        else -> throw IllegalArgumentException("Can't represent a size of $size in Constraints")
    }
    /** Constraints(minWidth, maxWidth, minHeight, maxHeight), packed. */
    @JvmStatic fun d(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        androidx.compose.ui.unit.Constraints(minWidth, maxWidth, minHeight, maxHeight).let { packedConstraints(it) }
    @JvmStatic fun B(): java.util.concurrent.Executor = MoreExecutors.directExecutor()
}

/** An SEI reader's outputs: the track each caption channel is written to. */
class k_2(@JvmField val Z: Array<androidx.media3.extractor.TrackOutput>)

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
private fun packedConstraints(constraints: androidx.compose.ui.unit.Constraints): Long = constraints.value

/**
 * The fused client's request-updates call (kind 19: ok/feature/lambda/SwitchLambda kind 9): asks the
 * client for updates of [request] to the registrar's held callback and settles [source] with the outcome.
 */
class d_2(@JvmField val kind: Int, @JvmField val registrar: timers.UpdatesRegistrar, @JvmField val request: com.google.android.gms.location.LocationRequest) {
    @Suppress("UNCHECKED_CAST")
    fun run(source: com.google.android.gms.tasks.TaskCompletionSource<Any?>) {
        val holder = registrar.holder as com.google.android.gms.common.api.internal.ListenerHolder<com.google.android.gms.location.LocationCallback>
        holder.notifyListener(object : com.google.android.gms.common.api.internal.ListenerHolder.Notifier<com.google.android.gms.location.LocationCallback> {
            override fun notifyListener(callback: com.google.android.gms.location.LocationCallback) {
                registrar.client.requestLocationUpdates(request, callback, android.os.Looper.getMainLooper()).addOnCompleteListener { task ->
                    if (task.isSuccessful) source.trySetResult(null) else source.trySetException(task.exception ?: Exception("requestLocationUpdates failed"))
                }
            }
            override fun onNotifyListenerFailed() {
                source.trySetException(Exception("Listener has already been released."))
            }
        })
    }
}

/** A listener registration: its builder (Y) and its listener holder (X). */
class q_2 {
    @JvmField var X: Any? = null
    @JvmField var Y: Any? = null
}

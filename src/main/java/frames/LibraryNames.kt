package frames

// React Native's choreographer frame callbacks (ChoreographerCompat.FrameCallback, not in the stand-in) under the names the app's files use.

/** A task run on the next frames; [frameCallback] is the platform callback made for it once. */
abstract class FrameTask {
    @JvmField var frameCallback: android.view.Choreographer.FrameCallback? = null

    abstract fun doFrame(frameTimeNanos: Long)
}

/** Hands the choreographer's frame to its task. */
class FrameCallbackAdapter(private val task: FrameTask) : android.view.Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) = task.doFrame(frameTimeNanos)
}

/** A frame clock; [provider] is the choreographer provider set on the UI thread (DispatchTask kind 5). */
open class FrameClock {
    @JvmField var provider: choreo.ChoreographerProvider? = null
}

package drag

// androidx customview's ViewDragHelper as Material's SwipeDismissBehavior holds it, under the names the app's files use.

/** The behaviour's drag helper (a package-private field of SwipeDismissBehavior, read by its name); continueSettling defers the idle callback. */
class DragHelper(private val helper: androidx.customview.widget.ViewDragHelper) {
    fun continueSettling(): Boolean = helper.continueSettling(true)

    companion object {
        @JvmStatic fun of(behavior: com.google.android.material.behavior.SwipeDismissBehavior<*>): DragHelper? =
            (com.google.android.material.behavior.SwipeDismissBehavior::class.java.getDeclaredField("viewDragHelper")
                .apply { isAccessible = true }.get(behavior) as androidx.customview.widget.ViewDragHelper?)?.let(::DragHelper)
    }
}

/** Work queued until a frame clock has its choreographer provider. */
fun interface QueuedRunnable : Runnable

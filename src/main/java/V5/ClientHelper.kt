package V5

// The toggle content that ui.content.ContentLambda kind 0 re-runs, under the renamed name it uses
// (defined nowhere in the tree; nothing creates kind 0): the content drawn while it is shown.

object ClientHelper {
    /** Draws [content] while [shown]; [alternate] and [onToggle] are the caller's, unused here. */
    @JvmStatic
    fun ToggleContent(
        shown: Boolean, alternate: Boolean, onToggle: Function0<*>, content: androidx.compose.runtime.internal.ComposableLambda,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) {
        if (shown) content.invoke(composer, 0)
    }
}

package composeutil

object NodeEnds {
    /** Ends the open layout nodes, innermost first, one for each flag set. */
    @JvmStatic fun endNodes(composer: androidx.compose.runtime.Composer, vararg nodes: Boolean) = nodes.forEach { if (it) composer.endNode() }
}

package content

object ContentHelpers {
    /** Runs a box's [content] with its scope's flags, then ends the open node ([flag]) or replace group. */
    @JvmStatic fun invokeContent(changed: Int, composer: androidx.compose.runtime.Composer, content: lambda.ComposableLambda, flag: Boolean) {
        content.invoke(composer, changed)
        if (flag) composer.endNode() else composer.endReplaceGroup()
    }

    /** Ends the open group and nodes: a replace group, then each node. */
    @JvmStatic fun endNodes(composer: androidx.compose.runtime.Composer, group: Boolean, vararg nodes: Boolean) {
        composer.endReplaceGroup()
        nodes.forEach { if (it) composer.endNode() }
    }
}

/** The home grid's scroll state, as the home header's scroll collector (home/HomeDynamicCollector.kt) names it. */
typealias ContentState = androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

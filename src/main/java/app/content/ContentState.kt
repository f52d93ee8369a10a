package app.content

/** Written (defined nowhere in the tree): the keyed entries whose ids hub kind 28 of app/auth/flow/DispatchFunction lists. */
class Entry(val id: Any?)

/**
 * Written (defined nowhere in the tree): holds [entries]; [snapshot] is their current state. ComposableScreenLambda kind 1
 * hands it to app.map2.ComposableContentLambda kind 5 (its body is not in the tree).
 */
class ContentState(val entries: List<Entry>) {
    fun snapshot(): ContentState = this
}

/** Written (defined nowhere in the tree; the React stand-in's S_2 is another class): holds the [ContentState] as [Y]. */
class ContentHolder(@JvmField val Y: Any?)

package app.content

/** Written (defined nowhere in the tree): the keyed entries whose ids hub kind 28 of app/auth/flow/DispatchFunction lists. */
class Entry(val id: Any?)

/**
 * Written (defined nowhere in the tree): holds [entries]; [snapshot] is their current state. ComposableScreenLambda kind 1
 * hands it to app.map2.ComposableContentLambda kind 5 (its body is not in the tree).
 */
class ContentState(val entries: List<Entry>) {
    fun snapshot(): ContentState = this

    /** An empty state (LogCallback kind 2). */
    companion object { fun create() = ContentState(emptyList()) }
}

/** Written (defined nowhere in the tree; the React stand-in's S_2 is another class): holds the [ContentState] as [Y]. */
class ContentHolder(@JvmField val Y: Any?)

/** Written (defined nowhere in the tree): the holder LogCallback kind 2 reads before it makes an empty [ContentState]. */
object ContentHost {
    @JvmField var current: ContentHolder? = null
}

/** Written (defined nowhere in the tree): LogCallback kind 8's named client setup block (kind 8); its body is in no file. */
class PluginSetup(val kind: Int) : (io.ktor.client.HttpClient) -> Unit {
    override fun invoke(client: io.ktor.client.HttpClient) = Unit
}

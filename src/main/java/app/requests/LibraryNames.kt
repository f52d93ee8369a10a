package app.requests

/** Written (defined nowhere in the tree): the name LogCallback kind 8 installs its client setup block under. */
object RequestKeys {
    const val key = "RequestKeys"
}

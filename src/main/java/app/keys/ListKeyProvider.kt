package app.keys

/** A lazy list's per-index content type as app/map/MapListLambda's list kind passes it; that kind has no caller yet, so no kind is joined. */
class ListKeyProvider(val items: List<*>, val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = error("ListKeyProvider kind $kind is not joined")
}

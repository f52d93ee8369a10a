package app.refresh

/** What a refresh event runs (app/map2/MapEventCollector kind 5). */
fun interface RefreshHandler {
    fun refresh()
}

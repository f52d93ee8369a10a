package app.privacy

/** What runs once the privacy consent is accepted (app/map2/MapEventCollector kind 7). */
fun interface ConsentHandler {
    fun onAccepted()
}

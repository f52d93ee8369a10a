package app.connect

/**
 * Asks the home page to rebuild its data with [update] (a favourite flag changed on a card; sent by
 * app/home/stream/SubmitRequestLambda, applied by home.HomeViewModel).
 */
data class RouteNavigationEvent(val update: (Any?) -> Any?) : HomeEvent()

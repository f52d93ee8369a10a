package app.mine.net

import app.AppServices

suspend fun openMyPostRouteCoroutine() {
    // Same deep link shape as the publish route, with only the encoded route value differing.
    // Login is still required.
    AppServices.resourceProvider.open(
        "okmain://jump/core/RN?params=%7B%22bundleid%22%3A1%2C%22params%22%3A%7B%22initRoute%22%3A%22MyPost%22%7D%7D&needLogin=true"
    )
}

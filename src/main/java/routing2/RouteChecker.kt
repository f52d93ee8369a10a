/*
 * Intercepts routing to hold back routes that need login; routes with no common params, or without
 * needLogin, pass through unchanged.
 */
package routing2

import app.AppServices
import com.dortefen.service.api.router.model.RouteData
import interceptors.RouteInterceptor

class RouteChecker : RouteInterceptor {
    override suspend fun resolveRoute(data: RouteData): RouteData? {
        val commonParams = data.commonParams
        if (commonParams != null && commonParams.needLogin) {
            if (AppServices.restClient.logout()) return data

            // After a first false from logout(), setLoggedIn(true) is called and logout() checked
            // once more; a second false returns null, which blocks the route.
            AppServices.restClient.setLoggedIn(true)
            if (AppServices.restClient.logout()) {
                return data
            } else {
                return null
            }
        }
        return data
    }
}

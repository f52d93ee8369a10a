package routing

import com.dortefen.service.api.router.model.RouteData
import interceptors.RouteInterceptor

class RouteInterceptorChain(val interceptors: List<RouteInterceptor>) {
    // Passes the route through each interceptor in order; a null result stops the chain.
    suspend fun intercept(routeData: RouteData): RouteData? {
        var data = routeData
        for (interceptor in interceptors) {
            // Each interceptor receives the previous output; with an empty list, the input is
            // returned unchanged.
            data = interceptor.resolveRoute(data) ?: return null
        }
        return data
    }
}

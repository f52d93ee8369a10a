package interceptors

import com.dortefen.service.api.router.model.RouteData

/**
 * One step of a RouteInterceptorChain: returns the route to go on with, or null to stop it.
 */
interface RouteInterceptor {
    suspend fun resolveRoute(data: RouteData): RouteData?
}

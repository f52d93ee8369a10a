/*
 * Logs each request under the WBHttp tag, fetches the login state first when the request URL
 * equals EditProfileRoute.URL, then passes the request on through the chain.
 */
package app.holder

import app.AppServices
import interceptor.Chain
import request.Request
import route.EditProfileRoute

class InterceptorChain {

    suspend fun intercept(info: Chain) {
        AppServices.cityNavigator.debug("WBHttp", null) {
            "request: ${info.request}"
        }

        if (EditProfileRoute.URL == (info.request as Request).url) {
            AppServices.restClient.getLoginState()
        }
        info.proceed(info.request as Request)

        AppServices.cityNavigator.debug("WBHttp", null) {
            "request done"
        }
    }
}

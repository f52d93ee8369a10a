package privacy

import android.support.v4.media.session.b_2
import app.city2.CityLanguageManager
import app.core2.NetworkMonitor
import app.remoteconfig.RemoteConfigHolder
import logging2.AppLogger
import prompt.SheetController
import routing.RouteInterceptorChain
import routing2.RouteChecker
import routing2.SchemeRouter

/**
 * Shared no-argument factory; [kind] selects what [invoke] returns: the services of the
 * Application's registry slots, and the Application's start-up log messages.
 */
class WBPrivacyAccessModeSerializerFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        // Each call builds a new value; the registry's slots keep the one they built first.
        return when (kind) {
            5 -> NetworkMonitor()
            6 -> AppLogger()
            7 -> "onCreate: network monitor, lifecycle observer and crash reporting set up"
            8 -> "onCreate: system locale = ${b_2.Y}, starting Koin"
            9 -> CityLanguageManager()
            10 -> SheetController()
            // okmain://jump/<route> links are routed in-app; RouteChecker gates the routes that
            // need a signed-in user.
            11 -> SchemeRouter(listOf("okmain://jump"), RouteInterceptorChain(listOf(RouteChecker())))
            12 -> RemoteConfigHolder()
            else -> Unit
        }
    }
}

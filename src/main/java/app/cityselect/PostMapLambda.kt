/*
 * Passes the caller's string map unchanged to ReactUtils.reportStatus as the reported parameters.
 */
package app.cityselect

import app.AppServices
import app.util5.ReactUtils

class PostMapLambda(private val params: HashMap<String, String>) {
    suspend operator fun invoke() {
        ReactUtils.reportStatus(AppServices.resourceProvider, params)
    }
}

/*
 * Reports the caller's string map through ReactUtils.reportStatus, with the same body as
 * PostMapLambda.
 */
package app.cityselect

import app.AppServices
import app.util5.ReactUtils

class PostParamsLambda(private val params: HashMap<String, String>) {
    suspend operator fun invoke() {
        ReactUtils.reportStatus(AppServices.resourceProvider, params)
    }
}

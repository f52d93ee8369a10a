/*
 * Reports status "1". The permission dialog runs it when every requested permission is granted.
 */
package app.cityselect

import app.AppServices
import app.util5.ReactUtils

class ReportStatusLambda {
    suspend operator fun invoke() {
        var map = HashMap<String, String>()
        map["status"] = "1"
        ReactUtils.reportStatus(AppServices.resourceProvider, map)
    }
}

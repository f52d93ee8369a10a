/*
 * Reports status through ReactUtils only while the flow's current value is false, and does nothing
 * when it is true.
 */
package app.cityselect

import J0.e0_2
import app.AppServices
import app.util5.ReactUtils

class ConditionalReportLambda(private val flow: e0_2<Boolean>) {
    suspend operator fun invoke() {
        if (!flow.value) {
            ReactUtils.reportStatus(AppServices.resourceProvider)
        }
    }
}

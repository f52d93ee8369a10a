/*
 * Emits a countdown from count to 1, pausing after each value, then emits 0.
 */
package city.feature

import app.notify.delay
import flow.FlowCollector

internal class CountdownLambda(val count: Int) :
    suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) {
        for (i in count downTo 1) {
            collector.emit(i)
            delay("1000".toLong())
        }
        // This is the only emission when count is below 1.
        collector.emit(0)
    }
}

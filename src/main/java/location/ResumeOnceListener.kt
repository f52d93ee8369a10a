/*
 * Passes only the first LocationResult to the waiting continuation; after resuming, the completed
 * flag is set so further invocations are ignored rather than resuming twice.
 */
package location

import kotlinx.coroutines.CancellableContinuation
import app.result.LocationResult
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * Listener wrapper that ensures the continuation is resumed only once
 */
class ResumeOnceListener(
    private val completed: Ref.BooleanRef,
    private val continuation: CancellableContinuation<LocationResult>
) : (LocationResult) -> Unit {
    override fun invoke(result: LocationResult) {
        if (!completed.element) {
            continuation.resume(result)
            completed.element = true
        }
    }
}

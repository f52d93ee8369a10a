/*
 * Handles a quick-access item at an index by kind. Kind 0 launches QuickAccessActionLambda and
 * QuickAccessTrackLambda as two independent coroutines in the view model scope. Any other kind
 * launches show tracking in the tracker's own scope.
 */
package app.dispatch9

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class QuickAccessClickHandler(private val owner: StoreViewModel, private val kind: Int) : Function2<Int, QuickAccessItem, Unit> {
    override fun invoke(p0: Int, p1: QuickAccessItem) {
        when (kind) {
            0 -> {
                owner.viewModelScope.let { scope ->
                    scope.launch(block = QuickAccessActionLambda(p1))
                    scope.launch(block = QuickAccessTrackLambda(owner, p0, p1))
                }
            }
            else -> {
                val tracker = owner.tracker
                tracker.scope.launch(block = CategoryShowTracker(p0, tracker, p1))
            }
        }
    }
}

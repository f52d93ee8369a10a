package app.dispatch4

/**
 * A state read for snapshotFlow, written from its one caller (app/dispatch5/CollectSuspendLambda, kind 2):
 * the anchor a swipe row's drag state has settled at.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
class ReaderLambda(private val state: Any?, @Suppress("unused") private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (state as app.drag.DragState).settledValue
}

@file:Suppress("UNCHECKED_CAST")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package swipe

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import composeruntime.ComposerUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.dispatch5.TouchControl
import app.dispatch5.scrollToCenter
import app.util6.CommonHelpers
import composelambda.ComposableLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/** Where a swipe row rests: leading actions shown, none, or trailing actions shown. */
enum class SwipeAnchor { Start, Center, End }

/** Lets the row's owner close it: bound to the row's drag state while the row is shown. */
class SwipeController() : TouchControl {
    private var scope: CoroutineScope? = null
    private var state: AnchoredDraggableState<Any?>? = null

    constructor(scope: CoroutineScope) : this() {
        this.scope = scope
    }

    fun bind(scope: CoroutineScope, state: AnchoredDraggableState<Any?>) {
        this.scope = scope
        this.state = state
    }

    /** Slides the row back to its resting anchor. */
    fun close() {
        val state = state ?: return
        scope?.launch { scrollToCenter(state) }
    }

    override fun cancel() = close()

    override fun dismiss() = close()
}

/** Reports each anchor the row settles at. */
class SwipeSettledEffect(private val state: AnchoredDraggableState<Any?>, private val onAnchorChanged: Function1<*, *>, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.dispatch5.collectSuspend(state, onAnchorChanged as (Any?) -> Any?)
    }
}

/** Binds the controller to the current drag state. */
class SwipeSyncEffect(private val controller: SwipeController, private val scope: CoroutineScope, private val state: AnchoredDraggableState<Any?>, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = controller.bind(scope, state)
}

private fun AnchoredDraggableState<Any?>.dragOffset(): Float = offset.takeUnless { it.isNaN() } ?: 0f

/** Places action [index] of [count] ([side] 0 leading, 1 trailing) so that it is uncovered as the content slides away. */
class ActionOffset(private val state: AnchoredDraggableState<Any?>, private val widthPx: Float, private val count: Int, private val index: Int, private val side: Int) :
    (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        val x = if (side == 0) state.dragOffset() - (count - index) * widthPx else state.dragOffset() + (count - index) * widthPx
        return IntOffset(x.roundToInt(), 0)
    }
}

/** Records the content's measured width and height. */
class ContentSizeTracker(kind: Int, private val width: MutableFloatState, private val height: MutableFloatState) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        width.floatValue = size.width.toFloat()
        height.floatValue = size.height.toFloat()
    }
}

/** Recomposes the swipe row with the arguments it was drawn with. */
class SwipeRowRestart(
    private val controller: SwipeController, private val modifier: Modifier, private val actionWidth: Float, private val startActions: List<*>?,
    private val endActions: List<*>, private val onAnchorChanged: Function1<*, *>, private val content: ComposableLambda, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        CommonHelpers.showSwipeList(controller, modifier, actionWidth, startActions, endActions, onAnchorChanged, content, composer, updateChangedFlags(changed or 1))
}

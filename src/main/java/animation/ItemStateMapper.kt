/*
 * Maps an item transition to its animation state, and keeps a per-key float in the shared offsets
 * map between calls. If the source item is not in the current selection list, the result is an
 * empty state. Otherwise the source's stored value, or 0 when none is stored, is shifted by one
 * when the target key differs. The shifted value is then stored under the target key and returned
 * with the selected key, params and style.
 */
package animation

import items.ItemInfo
import runtime.MutableState
import runtime.StateValue
import transition.ContentProvider
import transition.ItemAnimationState
import transition.ItemTransition
import transition.ParamsState
import transition.TransitionStyle

internal class ItemStateMapper(
    private val offsets: MutableMap<String, Float>,
    private val selectionHolder: CallbackLambda,
    private val keySelector: (ItemTransition) -> ContentProvider,
    private val stateSelector: (ItemTransition) -> ParamsState,
    private val valueSelector: (ItemTransition) -> TransitionStyle,
    private val selectionFlow: StateValue<List<ItemInfo>>,
    private val dragFlag: MutableState<Boolean>,
) : (ItemTransition) -> ItemAnimationState {
    override fun invoke(transition: ItemTransition): ItemAnimationState {
        return if (transition.from() !in selectionFlow.value) {
            ItemAnimationState(ContentProvider.Empty, ParamsState.Empty)
        } else {
            val fromKey = (transition.from() as ItemInfo).key
            // A key seen for the first time is seeded with 0 in the map, and 0 is used for this
            // call.
            val cached = offsets[fromKey] ?: run {
                offsets.put((transition.from() as ItemInfo).key, 0.0f)
                null
            }
            val floatValue = cached ?: 0.0f
            val resolved = (transition.to() as ItemInfo).key
            val fromResolvedKey = (transition.from() as ItemInfo).key
            // Moving to another item shifts the z-order up, or down while selecting or dragging.
            val newFloat = if (resolved != fromResolvedKey) {
                val isSelected = selectionHolder.isActive.value || dragFlag.value
                if (isSelected) floatValue - 1.0f else floatValue + 1.0f
            } else {
                floatValue
            }
            // The source key's entry stays in place, so after a move both keys hold a value until
            // pruning removes stale ones.
            offsets.put((transition.to() as ItemInfo).key, newFloat)
            ItemAnimationState(keySelector(transition), stateSelector(transition), newFloat, valueSelector(transition))
        }
    }
}

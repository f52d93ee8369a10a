package app.slots

// The content slot of privacy/ComposeSlotLambda's padded state box, under the name it uses.

/**
 * A screen's content inside its scaffold's [padding] (the caller's [viewModel] and [state] read by
 * each kind). No built file creates its kind 8, whose body the tree does not hold; it draws nothing.
 */
class SlotContentLambda(
    @JvmField val padding: Any?, @JvmField val viewModel: Any?, @JvmField val state: Any?, @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}

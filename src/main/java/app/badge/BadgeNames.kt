package app.badge

/** Where a card's badge sits (ComposableScreenLambda kind 4 draws SIDE badges beside the card). */
enum class SideState { SIDE }

/** A card badge's state, as ComposableScreenLambda kind 4 reads it. */
interface StateValue {
    fun position(): SideState
}

package app.bridge

// The slot's delegate and a plain pair, as app/runtime/TypedHolder uses them.

/** What a DelegateSlot waits for. */
interface Delegate

typealias ObjectPair = Pair<Any?, Any?>

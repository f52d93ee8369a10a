package app.compose2

class IntCallbackLambda(
    private val onSelect: (Int) -> Unit,
) {
    private var index = 0
    /** As its caller builds it, with the completion a suspend lambda's constructor takes. */
    constructor(onSelect: (Int) -> Unit, completion: kotlin.coroutines.Continuation<*>?) : this(onSelect)
    suspend fun invoke(newIndex: Int) {
        // The index is stored before notifying, so onSelect receives the stored value.
        index = newIndex
        onSelect(index)
    }
}

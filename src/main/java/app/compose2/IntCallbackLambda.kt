package app.compose2

class IntCallbackLambda(
    private val onSelect: (Int) -> Unit,
) {
    private var index = 0
    suspend fun invoke(newIndex: Int) {
        // The index is stored before notifying, so onSelect receives the stored value.
        index = newIndex
        onSelect(index)
    }
}

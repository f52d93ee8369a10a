package Db

// The hide of the app's modal sheet under the renamed name the hub uses: the sheet is no longer
// visible and stops showing.

class f_2(
    private val config: sb.i_2,
    private val visibleState: androidx.compose.runtime.MutableState<Any?>,
    private val showState: androidx.compose.runtime.MutableState<Any?>,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        visibleState.value = false
        showState.value = false
    }
}

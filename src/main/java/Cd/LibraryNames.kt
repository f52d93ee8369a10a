package Cd

// The side effect of the app's modal sheet under the renamed name the hub uses: after each
// composition, a sheet its caller no longer shows is not shown.

class i_2(
    private val visibleState: androidx.compose.runtime.MutableState<Any?>,
    private val showState: androidx.compose.runtime.MutableState<Any?>,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        if (visibleState.value != true && showState.value == true) showState.value = false
    }
}

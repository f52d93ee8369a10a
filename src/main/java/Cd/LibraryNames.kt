package Cd

// The dispose of the app's modal sheet under the renamed name the hub uses: a sheet leaving the
// composition is hidden.

class i_2(
    private val visibleState: androidx.compose.runtime.MutableState<Any?>,
    private val showState: androidx.compose.runtime.MutableState<Any?>,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        visibleState.value = false
        showState.value = false
    }
}

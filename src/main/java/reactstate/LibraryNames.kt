package reactstate

import androidx.compose.runtime.MutableState

/** Kind 3: the page's loaded flag is set. */
class LoadedCallbacks(val state: MutableState<Any?>, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) { state.value = true }
}

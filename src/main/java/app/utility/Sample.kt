package app.utility

import dalritia.LoadCountryNameLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The holder the dalritia locale refreshes (FetchLocaleInfo*, LoadCountryNameLambda,
 * RefreshLocaleLambda, DispatchingSuspendFunction kinds 1 and 3) use, written from their calls: the
 * scope they launch on and the value they store.
 */
class Sample(val holder: CoroutineScope) {
    val delegate = MutableStateFlow<Any?>(null)

    /** The current city's name, else the locale's country: the first commit's LoadCountryNameLambda. */
    suspend fun fetchCountryName() = with(LoadCountryNameLambda(this)) { holder.invoke() }
}

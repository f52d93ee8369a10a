package app.backdata

import androidx.navigation.NavBackStackEntry
import app.router.BackData

/**
 * Hands [backData] to the observer a route call left on [entry]: writes it as [BackData] only when
 * the entry's saved state already knows "Back_Data_LiveData_Key" (a value, a provider or a live
 * data). A null entry, or one nobody waits on, is left as it is.
 */
fun setBackDataIfPresent(entry: NavBackStackEntry?, backData: HashMap<String, String>?) {
    if (entry == null) {
        return
    }
    val handle = entry.savedStateHandle
    if (handle.keys().contains("Back_Data_LiveData_Key")) {
        handle.getLiveData<BackData>("Back_Data_LiveData_Key").value = BackData(backData?.let { HashMap<String, Any?>(it) })
    }
}

package app.router

import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry

class BackDataObserver(private val callback: (HashMap<String, Any?>) -> Unit, private val analytics: NavBackStackEntry) :
    Observer<BackData> {
    /** The observer of the route this one's route was opened over (a dialog stacked on a dialog). */
    private val previous = waiting.put(analytics, this)

    override fun onChanged(backData: BackData) {
        // A null payload reaches the callback as an empty map, never as null.
        val data = backData.data ?: HashMap()
        callback(data)
        analytics.savedStateHandle.remove<BackData>("Back_Data_LiveData_Key")
        // The caller of the route under this one waits for its answer again.
        waiting[analytics] = previous
        previous?.let { analytics.savedStateHandle.getLiveData<BackData>("Back_Data_LiveData_Key").observe(analytics, it) }
    }

    companion object {
        /** The observer of each entry's back data that the last route opened from it attached. */
        private val waiting = java.util.WeakHashMap<NavBackStackEntry, BackDataObserver?>()
    }
}

package app.router

import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry

class BackDataObserver(private val callback: (HashMap<String, Any?>) -> Unit, private val analytics: NavBackStackEntry) :
    Observer<BackData> {
    override fun onChanged(backData: BackData) {
        // A null payload reaches the callback as an empty map, never as null.
        val data = backData.data ?: HashMap()
        callback(data)
        analytics.savedStateHandle.remove<BackData>("Back_Data_LiveData_Key")
    }
}

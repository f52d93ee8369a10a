package app.router

import androidx.lifecycle.Observer
import e4.k_2

class BackDataObserver(private val callback: (HashMap<String, Any?>) -> Unit, private val analytics: k_2) :
    Observer<BackData> {
    override fun onChanged(backData: BackData) {
        // A null payload reaches the callback as an empty map, never as null.
        val data = backData.data ?: HashMap()
        callback(data)
        analytics.b().c("Back_Data_LiveData_Key")
    }
}
